package dravanor.util;

public class UpdateEvent extends RealtimeEvent
{
    public UpdateEvent(long lTime, UpdateHandler handler) { super(lTime); throw new UnsupportedOperationException("issue 2"); }
    public void Execute(long lTime, RealtimeQueue rq) { throw new UnsupportedOperationException("issue 2"); }
}
