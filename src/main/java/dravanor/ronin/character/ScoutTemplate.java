/*
 * Holds the single shared Scout template: a lighter, faster kind than the Samurai, with climbing,
 * aqueduct bashing and wandering among its orders.
 */
package dravanor.ronin.character;

import dravanor.ronin.order.*;

public class ScoutTemplate extends CharacterTemplate
{
    private static ScoutTemplate smInstance;

    private ScoutTemplate()
    {
        // hit points, attack, defence, damage min and max, speed
        super("Scout", "Scou", "Scout", new int[] { 30, 20, 20, 3, 8, 4 },
              new Order[] { new Stab(), new Walk(), new Swim(), new Climb(), new BashAquaduct(), new Trigger(), new Wander() });
    }

    /**
     * Builds the template on the first call; synchronized keeps concurrent first calls from making
     * two.
     */
    public static synchronized ScoutTemplate GetInstance()
    {
        if (smInstance == null)
            smInstance = new ScoutTemplate();
        return smInstance;
    }

    /**
     * The next GetInstance after this builds a new template.
     */
    public static void ShutDown() { smInstance = null; }
}
