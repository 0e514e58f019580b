package dravanor.ronin.event;

import dravanor.ronin.BattleClient;
import dravanor.ronin.BattleServer;

public class BattleOver extends Event
{
    public BattleOver() { }
    public BattleOver(int iWinnerID, int iLoserID) { throw new UnsupportedOperationException("issue 3"); }
    public void UpdateServer(BattleServer server) { throw new UnsupportedOperationException("issue 3"); }
    public void UpdateClient(BattleClient client) { throw new UnsupportedOperationException("issue 3"); }
}
