/*
 * Queues messages in memory in arrival order: Put appends one and wakes waiters, while Get waits
 * on this object's monitor and takes the oldest.
 */
package dravanor.io;

import java.util.Vector;

//------------------------------------------------------------------------
//
// MemoryMessageStream - an in-memory message queue; Get blocks until a
//                       message comes or the stream is closed.
//
//------------------------------------------------------------------------
public class MemoryMessageStream implements MessageInputStream, MessageOutputStream
{
    private Vector mMessages = new Vector();
    private boolean mbClosed;

    public synchronized Message Get()
    {
        // The condition is checked again after each wake, since notifyAll wakes every waiting
        // reader and another may take the message first.
        while(mMessages.isEmpty() && !mbClosed)
        {
            try
            {
                wait();
            }
            catch(InterruptedException e)
            {
                // An interrupted wait returns null, the same as a closed stream.
                return null;
            }
        }
        // Once the stream is closed, Get returns null even if messages are still queued.
        if(mbClosed) return null;
        Message message = (Message) mMessages.firstElement();
        mMessages.removeElementAt(0);
        return message;
    }

    public synchronized void Put(Message message)
    {
        mMessages.addElement(message);
        notifyAll();
    }

    public void Flush() { }

    public synchronized void Close()
    {
        mbClosed = true;
        notifyAll();
    }
}
