/*
 * Repeats a wrapped event by running it and then pushing itself back with a new time.
 */
package dravanor.util;

//------------------------------------------------------------------------
//
// PeriodicEvent - runs the event it wraps every iPeriod milliseconds.
//
//------------------------------------------------------------------------
public class PeriodicEvent extends RealtimeEvent
{
    private int miPeriod;
    private RealtimeEvent mEvent;

    public PeriodicEvent(long lTime, int iPeriod, RealtimeEvent event)
    {
        super(lTime);
        miPeriod = iPeriod;
        mEvent = event;
    }

    public void Execute(long lTime, RealtimeQueue rq)
    {
        mEvent.Execute(lTime, rq);
        // The next time counts from this run's lTime, so a run made at 1030 with period 500 falls
        // due at 1530.
        mlTime = lTime + miPeriod;
        rq.Push(this);
    }
}
