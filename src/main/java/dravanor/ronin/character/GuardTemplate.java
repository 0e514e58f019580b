/*
 * Single shared guard kind; besides Stab and Walk it has Wander and Trigger, which Castle looks up
 * to make default guards wander and answer the door.
 */
package dravanor.ronin.character;

import dravanor.ronin.order.*;

public class GuardTemplate extends CharacterTemplate
{
    private static GuardTemplate smInstance;

    private GuardTemplate()
    {
        // hit points, attack, defence, damage min and max, speed
        super("Guard", "Guar", "Guard", new int[] { 50, 30, 30, 5, 10, 2 },
              new Order[] { new Stab(), new Walk(), new Wander(), new Trigger() });
    }

    public static synchronized GuardTemplate GetInstance()
    {
        if (smInstance == null)
            smInstance = new GuardTemplate();
        return smInstance;
    }

    public static void ShutDown() { smInstance = null; }
}
