package dravanor.util;

public class RealtimeQueue implements Runnable
{
    public static RealtimeQueue GetQ() { throw new UnsupportedOperationException("issue 2"); }
    public void Push(RealtimeEvent event) { throw new UnsupportedOperationException("issue 2"); }
    public void Remove(RealtimeEvent event) { throw new UnsupportedOperationException("issue 2"); }
    public void SetPriority(int iPriority) { throw new UnsupportedOperationException("issue 2"); }
    public void run() { throw new UnsupportedOperationException("issue 2"); }
    public void ShutDown() { throw new UnsupportedOperationException("issue 2"); }
}
