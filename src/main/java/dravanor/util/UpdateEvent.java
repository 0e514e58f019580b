/*
 * A RealtimeEvent scheduled at lTime whose Execute ignores its time and queue arguments and just
 * calls the handler's Update.
 */
package dravanor.util;

//------------------------------------------------------------------------
//
// UpdateEvent - calls its handler's Update when run.
//
//------------------------------------------------------------------------
public class UpdateEvent extends RealtimeEvent
{
    private UpdateHandler mHandler;

    public UpdateEvent(long lTime, UpdateHandler handler)
    {
        super(lTime);
        mHandler = handler;
    }

    public void Execute(long lTime, RealtimeQueue rq) { mHandler.Update(); }
}
