/*
 * Order that a player gives on a map cell within reach; it starts a fire at that cell through the
 * battle castle's Fire object and returns 500.
 */
package dravanor.ronin.order;

import dravanor.ronin.BattleServer;
import dravanor.ronin.character.RoninCharacter;

/**
 * Sets the target cell on fire through the castle's Fire.
 */
public class Burn extends Action
{
    private static int smiClassID;

    public String GetGoal() { return "Burn"; }
    public int GetFlags() { return TARGETS_CELL | GIVEN_BY_PLAYER | WITHIN_REACH | ACTION; }
    public String GetName() { return "Burn"; }

    public int Update(RoninCharacter c, BattleServer server)
    {
        // The cell's terrain is not checked here; the coordinates go straight to
        // StartFireOnServer.
        server.GetBattleState().GetCastle().GetFire().StartFireOnServer(mTarget.GetX(), mTarget.GetY());
        return 500;
    }

    /**
     * Static, so every Burn shares one class ID.
     */
    protected int GetClassID() { return Burn.smiClassID; }
    protected void SetClassID(int i) { Burn.smiClassID = i; }
    public Order Clone() { return new Burn(); }
}
