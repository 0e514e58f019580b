/*
 * Checks that the shared realtime queue runs pushed events in time order, keeps push order between
 * equal times, skips a removed event and runs an event again when it pushes itself back. A Vector
 * log records each run and is waited on until all six names appear.
 */
package dravanor.util;

import static org.junit.Assert.*;

import java.util.Vector;
import org.junit.Test;

public class RealtimeQueueTest
{
    // Records its name when run; runs again after 10 ms until miRuns is used up.
    static class Rec extends RealtimeEvent
    {
        Vector mLog;
        String mName;
        int miRuns;

        Rec(long lTime, String name, int iRuns, Vector log) { super(lTime); mName = name; miRuns = iRuns; mLog = log; }

        public void Execute(long lTime, RealtimeQueue rq)
        {
            synchronized(mLog) { mLog.addElement(mName); mLog.notifyAll(); }
            if(--miRuns > 0)
            {
                // The same object is pushed back 10 ms after the time given to Execute, so "a"
                // (three runs from +20) is expected to finish before "b" at +100.
                mlTime = lTime + 10;
                rq.Push(this);
            }
        }
    }

    @Test
    public void RunsInTimeOrderAndReschedules() throws Exception
    {
        Vector log = new Vector();
        long lNow = ResourceManager.GetTime();
        RealtimeQueue q = RealtimeQueue.GetQ();
        Rec removed = new Rec(lNow + 50, "x", 1, log);
        q.Push(new Rec(lNow + 150, "c", 1, log));
        q.Push(removed);
        q.Push(new Rec(lNow + 100, "b", 1, log));
        q.Push(new Rec(lNow + 20, "a", 3, log));
        q.Push(new Rec(lNow + 100, "b2", 1, log));
        q.Remove(removed);
        // Waiting under the log's lock pairs with notifyAll in Execute. The 5-second cap keeps a
        // stalled queue from hanging the test and lets the assert fail instead.
        synchronized(log)
        {
            while(log.size() < 6 && ResourceManager.GetTime() < lNow + 5000) log.wait(100);
        }
        assertEquals("[a, a, a, b, b2, c]", log.toString());
        q.ShutDown();
        // ShutDown is expected to drop the shared queue, so the next GetQ builds a new one.
        assertNotSame(q, RealtimeQueue.GetQ());
    }
}
