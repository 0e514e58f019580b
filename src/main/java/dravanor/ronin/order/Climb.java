/*
 * Traverse order with mask 4 whose steps report the slow traverse delay.
 */
package dravanor.ronin.order;

import dravanor.ronin.BattleServer;
import dravanor.ronin.character.RoninCharacter;

import java.io.IOException;

/**
 * Traverse order with mask value 4 (walls, posts, trees); each step is slow.
 */
public class Climb extends Traverse
{
    private static int smiClassID;

    public static final int MASK = 4;

    public int GetMask() { return Climb.MASK; }
    public String GetName() { return "Climb"; }

    public int Update(RoninCharacter c, BattleServer server) throws IOException
    {
        // A positive result from Traverse becomes TRAVERSE_DELAY_SLOW whatever its size, and zero
        // or a negative result becomes 0.
        return (super.Update(c, server) > 0 ? Traverse.TRAVERSE_DELAY_SLOW : 0);
    }

    protected int GetClassID() { return Climb.smiClassID; }
    protected void SetClassID(int i) { Climb.smiClassID = i; }
    public Order Clone() { return new Climb(); }
}
