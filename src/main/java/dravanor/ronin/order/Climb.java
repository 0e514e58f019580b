package dravanor.ronin.order;

import dravanor.ronin.BattleServer;
import dravanor.ronin.character.RoninCharacter;

public class Climb extends Traverse
{
    public int GetMask() { throw new UnsupportedOperationException("issue 3"); }
    public String GetName() { throw new UnsupportedOperationException("issue 3"); }
    public int Update(RoninCharacter c, BattleServer server) { throw new UnsupportedOperationException("issue 3"); }
    protected int GetClassID() { throw new UnsupportedOperationException("issue 3"); }
    protected void SetClassID(int i) { throw new UnsupportedOperationException("issue 3"); }
    public Order Clone() { throw new UnsupportedOperationException("issue 3"); }
}
