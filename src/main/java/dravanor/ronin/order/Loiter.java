/*
 * Behavior for a standing character. It borrows the first order in the character's active list
 * that targets characters, aims it at the nearest living enemy within that order's maximum
 * distance, and runs it. With no such order, or no enemy in range, it returns 500 and does
 * nothing.
 */
package dravanor.ronin.order;

import dravanor.ronin.BattleServer;
import dravanor.ronin.character.RoninCharacter;

import java.awt.Point;
import java.io.IOException;
import java.util.Enumeration;

/**
 * Stands, and strikes the nearest living enemy within reach of the character's strike.
 */
public class Loiter extends Behavior
{
    private static int smiClassID;

    public String GetName() { return "Loiter"; }

    public int Update(RoninCharacter c, BattleServer server) throws IOException
    {
        Order strike = null;
        // The loop stops at the first order with the TARGETS_CHARACTER flag; that order object is
        // reused, not copied.
        for (Enumeration e = c.GetActiveOrderList().GetEnumeration(); e.hasMoreElements() && strike == null;)
        {
            Order o = (Order) e.nextElement();
            if ((o.GetFlags() & TARGETS_CHARACTER) != 0)
                strike = o;
        }
        if (strike == null)
            return 500;

        RoninCharacter target = null;
        // Starting one past the maximum lets an enemy exactly at GetMaxDistance qualify: a maximum
        // of 2 gives iBest = 3, so d = 2 passes the d < 3 test.
        int iBest = strike.GetMaxDistance() + 1;
        for (Enumeration e = server.GetBattleState().GetCharacters().GetEnumeration(); e.hasMoreElements();)
        {
            RoninCharacter other = (RoninCharacter) e.nextElement();
            int d = c.GetDistance(other.GetPosition());
            // Allies, characters with no hit points and anyone no closer than the best so far are
            // skipped; on equal distance, the earlier character in the enumeration wins.
            if (other.GetOwnerID() != c.GetOwnerID() && other.GetHitPoints() > 0 && d < iBest)
            {
                target = other;
                iBest = d;
            }
        }
        if (target == null)
            return 500;
        Point p = target.GetPosition();
        // The borrowed strike is initialised again on each update, so it always aims at the
        // nearest enemy found this time; the position is narrowed to short.
        strike.Init(c.GetID(), new OrderTarget(OrderTarget.CHARACTER, target.GetID(), (short) p.x, (short) p.y));
        // The result of the strike's Update is returned as Loiter's own result.
        return strike.Update(c, server);
    }

    protected int GetClassID() { return Loiter.smiClassID; }
    protected void SetClassID(int i) { Loiter.smiClassID = i; }
    public Order Clone() { return new Loiter(); }
}
