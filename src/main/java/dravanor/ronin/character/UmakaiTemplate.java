/*
 * Holds the single shared Umakai template: the stats and the orders for walking, swimming,
 * climbing, stabbing and bashing aqueducts.
 */
package dravanor.ronin.character;

import dravanor.ronin.order.*;

public class UmakaiTemplate extends CharacterTemplate
{
    private static UmakaiTemplate smInstance;

    private UmakaiTemplate()
    {
        // hit points, attack, defence, damage min and max, speed
        super("Umakai", "Scou", "Guide", new int[] { 40, 25, 25, 4, 10, 4 },
              new Order[] { new Stab(), new Walk(), new Swim(), new Climb(), new BashAquaduct() });
    }

    /**
     * Builds the template lazily on the first call; synchronized stops two threads from each
     * building one.
     */
    public static synchronized UmakaiTemplate GetInstance()
    {
        if (smInstance == null)
            smInstance = new UmakaiTemplate();
        return smInstance;
    }
}
