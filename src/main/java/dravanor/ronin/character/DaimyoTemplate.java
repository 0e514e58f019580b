/*
 * Single shared daimyo kind with Stab and Walk besides Loiter and Move. It overrides the
 * two-argument CreateCharacter, which the one-argument form calls, so both numbered and given IDs
 * yield Daimyo objects.
 */
package dravanor.ronin.character;

import dravanor.ronin.order.*;

public class DaimyoTemplate extends CharacterTemplate
{
    private static DaimyoTemplate smInstance;

    private DaimyoTemplate()
    {
        // hit points, attack, defence, damage min and max, speed
        super("Daimyo", "Daim", "Daimyo", new int[] { 80, 35, 35, 8, 14, 2 },
              new Order[] { new Stab(), new Walk() });
    }

    public RoninCharacter CreateCharacter(int iID, int iOwnerID) { return new Daimyo(this, iID, iOwnerID); }

    public static synchronized DaimyoTemplate GetInstance()
    {
        if (smInstance == null)
            smInstance = new DaimyoTemplate();
        return smInstance;
    }

    public static void ShutDown() { smInstance = null; }
}
