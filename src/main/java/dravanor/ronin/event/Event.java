package dravanor.ronin.event;

import dravanor.io.Message;
import dravanor.ronin.BattleClient;
import dravanor.ronin.BattleNode;
import dravanor.ronin.BattleServer;

//------------------------------------------------------------------------
//
// Event - something that happens in a battle. The server applies it and
//         sends it on (UpdateServer); each client applies it as it
//         arrives (UpdateClient). Executed by a receiving thread, it goes
//         to the BattleNode that received it (HandleEvent).
//
//------------------------------------------------------------------------
public abstract class Event extends Message
{
    public void Execute(Object target) { ((BattleNode) target).HandleEvent(this); }
    public abstract void UpdateServer(BattleServer server);
    public abstract void UpdateClient(BattleClient client);
}
