/*
 * Drives a guard's answer to the gate with the given ID. Each update picks the gate's inner cell
 * on the guard's side and steps towards it through Move.Step. Once next to that cell, the guard
 * closes the gate if the cell is walkable, and otherwise waits half a second and checks again.
 */
package dravanor.ronin.order;

import dravanor.ronin.BattleServer;
import dravanor.ronin.character.RoninCharacter;
import dravanor.ronin.terrain.Door;
import dravanor.ronin.terrain.TerrainElement;

import java.awt.Point;
import java.io.IOException;

/**
 * A guard's answer to its gate being triggered: walk to the gate, wait for it to open, and close
 * it again.
 */
public class RespondToTerrain extends Order
{
    private static int smiClassID;
    private static final int MAX_WAITS = 8;

    private int miActiveTerrainID;
    private int miWaits;

    public RespondToTerrain(int iActiveTerrainID) { miActiveTerrainID = iActiveTerrainID; }
    public int GetActiveTerrainID() { return miActiveTerrainID; }
    public String GetGoal() { return "Respond"; }
    public int GetFlags() { return MOVES_CHARACTER; }
    public String GetName() { return "Respond"; }

    public int Update(RoninCharacter c, BattleServer server) throws IOException
    {
        Door door = (Door) server.GetBattleState().GetCastle().GetActiveTerrainByID(miActiveTerrainID);
        // The nearer of the two inner cells on the guard's side of the gate.
        Point p = c.GetPosition();
        // With the door at (10, 4), a guard at (12, 6) gets (12, 5), and one at (10, 3) gets (11,
        // 4).
        int iX = door.GetX() + (p.x > door.GetX() + 1 ? 2 : 1);
        int iY = door.GetY() + (p.y > door.GetY() ? 1 : 0);
        if (c.GetDistance(new Point(iX, iY)) > 1)
        {
            int iDelay = Move.Step(c, server, new Point(iX, iY), 0);
            if (iDelay >= 0)
                return iDelay;
        }
        else if ((door.GetTraversalMask(iX, iY) & TerrainElement.WALKABLE) != 0)
            door.TriggerClose();
        else if (++miWaits < MAX_WAITS)
            return 500;
        // This is reached on a failed step, after TriggerClose, or once ++miWaits reaches
        // MAX_WAITS, which allows at most seven waits.
        miWaits = 0;
        c.FinishOrder();
        return 0;
    }

    protected int GetClassID() { return RespondToTerrain.smiClassID; }
    protected void SetClassID(int i) { RespondToTerrain.smiClassID = i; }
    public Order Clone() { return new RespondToTerrain(miActiveTerrainID); }
}
