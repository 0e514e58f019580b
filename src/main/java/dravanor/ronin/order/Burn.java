package dravanor.ronin.order;

import dravanor.ronin.BattleServer;
import dravanor.ronin.character.RoninCharacter;

public class Burn extends Action
{
    public String GetGoal() { throw new UnsupportedOperationException("issue 3"); }
    public int GetFlags() { throw new UnsupportedOperationException("issue 3"); }
    public String GetName() { throw new UnsupportedOperationException("issue 3"); }
    public int Update(RoninCharacter c, BattleServer server) { throw new UnsupportedOperationException("issue 3"); }
    protected int GetClassID() { throw new UnsupportedOperationException("issue 3"); }
    protected void SetClassID(int i) { throw new UnsupportedOperationException("issue 3"); }
    public Order Clone() { throw new UnsupportedOperationException("issue 3"); }
}
