package dravanor.util;

import java.util.Vector;

//------------------------------------------------------------------------
//
// Queue - a first-in first-out queue shared between threads.
//
//------------------------------------------------------------------------
public class Queue
{
    private Vector mItems = new Vector();

    public synchronized void Enqueue(Object o) { mItems.addElement(o); }

    /** The oldest object, or null when the queue is empty. */
    public synchronized Object Dequeue()
    {
        if(mItems.isEmpty()) return null;
        Object o = mItems.firstElement();
        mItems.removeElementAt(0);
        return o;
    }
}
