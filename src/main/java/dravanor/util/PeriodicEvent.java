package dravanor.util;

public class PeriodicEvent extends RealtimeEvent
{
    public PeriodicEvent(long lTime, int iPeriod, RealtimeEvent event) { super(lTime); throw new UnsupportedOperationException("issue 2"); }
    public void Execute(long lTime, RealtimeQueue rq) { throw new UnsupportedOperationException("issue 2"); }
}
