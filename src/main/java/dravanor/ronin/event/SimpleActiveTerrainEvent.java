package dravanor.ronin.event;

import dravanor.ronin.BattleClient;
import dravanor.ronin.BattleServer;

public class SimpleActiveTerrainEvent extends Event
{
    public SimpleActiveTerrainEvent() { }
    public SimpleActiveTerrainEvent(int iTerrainID, short x, short y) { throw new UnsupportedOperationException("issue 3"); }
    public void UpdateServer(BattleServer server) { throw new UnsupportedOperationException("issue 3"); }
    public void UpdateClient(BattleClient client) { throw new UnsupportedOperationException("issue 3"); }
}
