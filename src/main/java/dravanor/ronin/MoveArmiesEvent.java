package dravanor.ronin;

import dravanor.util.RealtimeEvent;
import dravanor.util.RealtimeQueue;

//------------------------------------------------------------------------
//
// MoveArmiesEvent - each tick moves the armies on the map.
//
//------------------------------------------------------------------------
public class MoveArmiesEvent extends RealtimeEvent
{
    public MoveArmiesEvent(long lTime, Client client) { super(lTime); throw new UnsupportedOperationException("issue 4"); }
    public void Execute(long lTime, RealtimeQueue rq) { throw new UnsupportedOperationException("issue 4"); }
}
