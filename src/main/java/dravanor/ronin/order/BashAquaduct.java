/*
 * Order that a player gives on a map cell within reach. When it runs, it looks up the castle's
 * active terrain at that cell and, if the terrain is an Aquaduct, bashes it at that cell.
 */
package dravanor.ronin.order;

import dravanor.ronin.BattleServer;
import dravanor.ronin.character.RoninCharacter;
import dravanor.ronin.terrain.ActiveTerrainElement;
import dravanor.ronin.terrain.Aquaduct;

/**
 * Breaks the aquaduct at the target cell, so its spring moves there.
 */
public class BashAquaduct extends Action
{
    /**
     * Static, so every BashAquaduct shares one class ID through GetClassID and SetClassID.
     */
    private static int smiClassID;

    public static final String NAME = "Bash Aquaduct";

    public String GetGoal() { return NAME; }
    public int GetFlags() { return TARGETS_CELL | GIVEN_BY_PLAYER | WITHIN_REACH | ACTION; }
    public String GetName() { return NAME; }

    public int Update(RoninCharacter c, BattleServer server)
    {
        ActiveTerrainElement at = server.GetBattleState().GetCastle().GetActiveTerrain(mTarget.GetX(), mTarget.GetY());
        // Any other terrain, or none, is left alone; Update returns 500 either way.
        if (at instanceof Aquaduct)
            ((Aquaduct) at).Bash(mTarget.GetX(), mTarget.GetY());
        return 500;
    }

    protected int GetClassID() { return BashAquaduct.smiClassID; }
    protected void SetClassID(int i) { BashAquaduct.smiClassID = i; }
    /**
     * Clone builds a new order with the no-argument constructor, so this order's target is not
     * passed to it.
     */
    public Order Clone() { return new BashAquaduct(); }
}
