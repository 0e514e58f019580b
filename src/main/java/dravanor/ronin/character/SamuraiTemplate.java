/*
 * Holds the single shared Samurai template: its name strings, the stat array and the orders a
 * Samurai can carry out, plus a factory for Samurai characters.
 */
package dravanor.ronin.character;

import dravanor.ronin.order.*;

public class SamuraiTemplate extends CharacterTemplate
{
    private static SamuraiTemplate smInstance;

    private SamuraiTemplate()
    {
        // hit points, attack, defence, damage min and max, speed
        super("Samurai", "Samu", "Samurai", new int[] { 60, 40, 30, 8, 16, 3 },
              new Order[] { new Stab(), new Walk(), new Swim(), new Trigger(), new SlideShojiUp(), new SlideShojiDown() });
    }

    /**
     * Every Samurai is built with this shared template, so all of them get the same stats and
     * Order objects.
     */
    public RoninCharacter CreateCharacter(int iID, int iOwnerID) { return new Samurai(this, iID, iOwnerID); }

    public static synchronized SamuraiTemplate GetInstance()
    {
        // The instance is built on the first call; synchronized keeps two threads from each
        // building one.
        if (smInstance == null)
            smInstance = new SamuraiTemplate();
        return smInstance;
    }

    /**
     * After this, the next GetInstance builds a fresh template with new Order objects.
     */
    public static void ShutDown() { smInstance = null; }
}
