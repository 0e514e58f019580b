/*
 * Single shared archer kind: its stats, plus Shoot and Walk on top of the Loiter and Move every
 * kind gets; ShutDown drops the instance so the next GetInstance builds a new one.
 */
package dravanor.ronin.character;

import dravanor.ronin.order.*;

public class ArcherTemplate extends CharacterTemplate
{
    private static ArcherTemplate smInstance;

    private ArcherTemplate()
    {
        // hit points, attack, defence, damage min and max, speed
        super("Archer", "Arch", "Archer", new int[] { 35, 30, 15, 4, 10, 3 },
              new Order[] { new Shoot(), new Walk() });
    }

    public static synchronized ArcherTemplate GetInstance()
    {
        if (smInstance == null)
            smInstance = new ArcherTemplate();
        return smInstance;
    }

    public static void ShutDown() { smInstance = null; }
}
