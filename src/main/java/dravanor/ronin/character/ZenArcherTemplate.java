/*
 * Holds the single shared ZenArcher template, whose only attack order is Shoot rather than Stab.
 */
package dravanor.ronin.character;

import dravanor.ronin.order.*;

public class ZenArcherTemplate extends CharacterTemplate
{
    private static ZenArcherTemplate smInstance;

    private ZenArcherTemplate()
    {
        // hit points, attack, defence, damage min and max, speed
        super("ZenArcher", "Arch", "zenarcher", new int[] { 45, 40, 20, 6, 12, 3 },
              new Order[] { new Shoot(), new Walk(), new Swim() });
    }

    /**
     * Builds the template on the first call; synchronized keeps it to a single instance across
     * threads.
     */
    public static synchronized ZenArcherTemplate GetInstance()
    {
        if (smInstance == null)
            smInstance = new ZenArcherTemplate();
        return smInstance;
    }

    /**
     * The next GetInstance after this builds a new template with new Order objects.
     */
    public static void ShutDown() { smInstance = null; }
}
