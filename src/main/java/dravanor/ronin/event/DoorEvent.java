package dravanor.ronin.event;

import dravanor.ronin.BattleClient;
import dravanor.ronin.BattleServer;

public class DoorEvent extends Event
{
    public DoorEvent() { }
    public DoorEvent(int iDoorID, boolean bOpen) { throw new UnsupportedOperationException("issue 3"); }
    public void UpdateServer(BattleServer server) { throw new UnsupportedOperationException("issue 3"); }
    public void UpdateClient(BattleClient client) { throw new UnsupportedOperationException("issue 3"); }
}
