/*
 * Keeps one shared queue of events sorted by time, created with its daemon thread by GetQ. Push
 * inserts an event and wakes the thread. The thread sleeps until the earliest event is due, takes
 * it off, and runs it outside the lock. ShutDown detaches the shared instance and stops the loop.
 */
package dravanor.util;

import java.util.Vector;

//------------------------------------------------------------------------
//
// RealtimeQueue - one daemon thread runs each event when its time has
//                 come, taking it off the queue first. An event that
//                 wants to run again pushes itself.
//
//------------------------------------------------------------------------
public class RealtimeQueue implements Runnable
{
    private static RealtimeQueue smQ;

    private Vector mEvents = new Vector();  // by time, ties in push order
    private Thread mThread;
    private boolean mbShutDown;

    //------------------------------------------------------------------------
    public static synchronized RealtimeQueue GetQ()
    {
        if(smQ == null)
        {
            smQ = new RealtimeQueue();
            smQ.mThread = new Thread(smQ, "RealtimeQueue");
            smQ.mThread.setDaemon(true);
            smQ.mThread.start();
        }
        return smQ;
    }

    //------------------------------------------------------------------------
    // Pushing an event that is already queued moves it.
    public synchronized void Push(RealtimeEvent event)
    {
        mEvents.removeElement(event);
        // The scan steps back only past later events, so an equal time goes after those already
        // queued: pushing 5 into 3, 5, 8 gives 3, 5, new 5, 8.
        int i = mEvents.size();
        while(i > 0 && ((RealtimeEvent) mEvents.elementAt(i - 1)).mlTime > event.mlTime) i--;
        mEvents.insertElementAt(event, i);
        notifyAll();
    }

    public synchronized void Remove(RealtimeEvent event) { mEvents.removeElement(event); }

    // 1 while loading, 0 in play.
    public void SetPriority(int iPriority) { mThread.setPriority(Thread.NORM_PRIORITY - iPriority); }

    //------------------------------------------------------------------------
    public void run()
    {
        while(true)
        {
            RealtimeEvent event;
            long lNow;
            synchronized(this)
            {
                if(mbShutDown) return;
                lNow = ResourceManager.GetTime();
                event = mEvents.isEmpty() ? null : (RealtimeEvent) mEvents.firstElement();
                if(event == null || event.mlTime > lNow)
                {
                    try
                    {
                        // wait(0) waits until notified and is used when the queue is empty;
                        // otherwise the thread sleeps until the head is due. A Push of an earlier
                        // event wakes it to look again.
                        wait(event == null ? 0 : event.mlTime - lNow);
                    }
                    catch(InterruptedException e)
                    {
                    }
                    continue;
                }
                mEvents.removeElementAt(0);
            }
            try
            {
                // The event runs without the lock, so it can push itself or others. Any exception
                // goes to ExceptionManager and the loop carries on.
                event.Execute(lNow, this);
            }
            catch(Exception e)
            {
                ExceptionManager.HandleException(e);
            }
        }
    }

    //------------------------------------------------------------------------
    // Stops the thread and empties the queue; the next GetQ makes a new one.
    public void ShutDown()
    {
        synchronized(RealtimeQueue.class)
        {
            // The shared instance is cleared only when it is this queue, so shutting down an older
            // queue leaves a newer one alone.
            if(smQ == this) smQ = null;
        }
        synchronized(this)
        {
            mbShutDown = true;
            mEvents.removeAllElements();
            notifyAll();
        }
        // A shut-down called from an event would wait on its own thread, so join is skipped there;
        // otherwise it waits up to two seconds.
        if(mThread != Thread.currentThread())
        {
            try
            {
                mThread.join(2000);
            }
            catch(InterruptedException e)
            {
            }
        }
    }
}
