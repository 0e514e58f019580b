/*
 * Single shared ninja kind with the highest speed of the shown templates, StabX built with 400,
 * and orders for swimming, climbing, burning, sliding shoji either way and triggering.
 */
package dravanor.ronin.character;

import dravanor.ronin.order.*;

public class NinjaTemplate extends CharacterTemplate
{
    private static NinjaTemplate smInstance;

    private NinjaTemplate()
    {
        // hit points, attack, defence, damage min and max, speed
        super("Ninja", "Ninj", "Ninja", new int[] { 40, 35, 25, 5, 12, 4 },
              new Order[] { new StabX(400), new Walk(), new Swim(), new Climb(), new Burn(), new SlideShojiUp(), new SlideShojiDown(), new Trigger() });
    }

    public static synchronized NinjaTemplate GetInstance()
    {
        if (smInstance == null)
            smInstance = new NinjaTemplate();
        return smInstance;
    }

    public static void ShutDown() { smInstance = null; }
}
