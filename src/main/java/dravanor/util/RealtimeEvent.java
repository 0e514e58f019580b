package dravanor.util;

//------------------------------------------------------------------------
//
// RealtimeEvent - something the RealtimeQueue runs once its time
//                 (ResourceManager.GetTime()) has come.
//
//------------------------------------------------------------------------
public abstract class RealtimeEvent
{
    protected long mlTime;

    public RealtimeEvent(long lTime) { mlTime = lTime; }

    public abstract void Execute(long lTime, RealtimeQueue rq);
}
