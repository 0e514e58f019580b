package dravanor.ronin.order;

import dravanor.ronin.BattleServer;
import dravanor.ronin.castle.Castle;
import dravanor.ronin.character.RoninCharacter;
import dravanor.util.RectGridGraphPathFinder;

import java.awt.Point;
import java.io.IOException;
import java.util.Vector;

/**
 * Walks to the target cell along a path over the cells the character can traverse, one Traverse
 * step per update.
 */
public class Move extends Behavior
{
    private static int smiClassID;

    public String GetName() { return "Move"; }
    public int GetFlags() { return TARGETS_CELL | GIVEN_BY_PLAYER | MOVES_CHARACTER; }

    public int Update(RoninCharacter c, BattleServer server) throws IOException
    {
        Point goal = mTarget.GetPosition();
        int iDelay = c.GetPosition().equals(goal) ? -1 : Step(c, server, goal, 0);
        if (iDelay < 0)
            c.FinishOrder();
        return Math.max(iDelay, 0);
    }

    /**
     * Takes the first step of a path towards the nearest cell within iReach of goal with the
     * character's Traverse order for that cell. Returns its delay, or -1 when there is no way.
     */
    public static int Step(RoninCharacter c, BattleServer server, Point goal, int iReach) throws IOException
    {
        Castle castle = server.GetBattleState().GetCastle();
        int[][] piMap = server.GetBattleState().GetCharacterMap();
        int iMask = c.GetTraversalMask();
        boolean[][] pbOpen = new boolean[castle.GetHeight()][castle.GetWidth()];
        for (int y = 0; y < pbOpen.length; y++)
            for (int x = 0; x < pbOpen[y].length; x++)
                pbOpen[y][x] = piMap[y][x] == Integer.MIN_VALUE && (castle.GetTraversalMask(x, y) & iMask) != 0;

        Vector path = RectGridGraphPathFinder.FindPath(pbOpen, c.GetPosition(), goal, iReach);
        if (path == null || path.isEmpty())
            return -1;
        Point p = (Point) path.elementAt(0);
        // Only the goal may be closed; it is then reached as near as can be.
        Traverse t = c.GetTraverse(castle.GetTraversalMask(p.x, p.y));
        if (!pbOpen[p.y][p.x] || t == null)
            return -1;
        t.Init(c.GetID(), new OrderTarget(OrderTarget.CELL, (short) p.x, (short) p.y));
        return t.Update(c, server);
    }

    protected int GetClassID() { return Move.smiClassID; }
    protected void SetClassID(int i) { Move.smiClassID = i; }
    public Order Clone() { return new Move(); }
}
