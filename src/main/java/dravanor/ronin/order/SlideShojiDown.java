/*
 * A player-given action that looks up the active terrain at the target cell and, only when that
 * terrain is a Shoji, slides it down at that cell.
 */
package dravanor.ronin.order;

import dravanor.ronin.BattleServer;
import dravanor.ronin.character.RoninCharacter;
import dravanor.ronin.terrain.ActiveTerrainElement;
import dravanor.ronin.terrain.Shoji;

/**
 * Order that slides the shoji at the target tile downward.
 */
public class SlideShojiDown extends Action
{
    private static int smiClassID;

    public static final String NAME = "Slide Shoji DOWN";

    public String GetGoal() { return NAME; }
    public int GetFlags() { return TARGETS_CELL | GIVEN_BY_PLAYER | ACTION; }
    public String GetName() { return NAME; }

    public int Update(RoninCharacter c, BattleServer server)
    {
        ActiveTerrainElement at = server.GetBattleState().GetCastle().GetActiveTerrain(mTarget.GetX(), mTarget.GetY());
        if (at instanceof Shoji)
            ((Shoji) at).SlideDown(mTarget.GetX(), mTarget.GetY());
        // The 500 delay is returned whether or not a Shoji was found, so an order on any other
        // cell still waits before its next run.
        return 500;
    }

    protected int GetClassID() { return SlideShojiDown.smiClassID; }
    protected void SetClassID(int i) { SlideShojiDown.smiClassID = i; }
    public Order Clone() { return new SlideShojiDown(); }
}
