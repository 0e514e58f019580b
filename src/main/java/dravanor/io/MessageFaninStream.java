/*
 * Merges several message input streams into one: AddStream starts a daemon thread per stream that
 * copies its messages into a shared memory queue, and Get takes them from that queue in arrival
 * order. Close shuts the queue and then each source.
 */
package dravanor.io;

import dravanor.util.ExceptionHandler;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

//------------------------------------------------------------------------
//
// MessageFaninStream - reads the messages of every stream added, each on
//                      its own thread, into one stream.
//
//------------------------------------------------------------------------
public class MessageFaninStream implements MessageInputStream
{
    private ExceptionHandler mHandler;
    private MemoryMessageStream mMessages = new MemoryMessageStream();
    private Vector mStreams = new Vector();

    public MessageFaninStream(ExceptionHandler handler) { mHandler = handler; }

    public void AddStream(final MessageInputStream in)
    {
        mStreams.addElement(in);
        Thread reader = new Thread()
        {
            public void run()
            {
                try
                {
                    // A reader ends when its stream's Get returns null, or when an exception,
                    // passed to the handler, ends it; the other readers go on.
                    Message message;
                    while((message = in.Get()) != null) mMessages.Put(message);
                }
                catch(Exception e)
                {
                    mHandler.HandleException(e);
                }
            }
        };
        reader.setDaemon(true);
        reader.start();
    }

    public Message Get() throws IOException { return mMessages.Get(); }

    public void Close() throws IOException
    {
        // Closing the queue first makes any thread blocked in Get return null before the sources
        // are closed.
        mMessages.Close();
        for(Enumeration e = mStreams.elements(); e.hasMoreElements(); )
            ((MessageInputStream) e.nextElement()).Close();
    }
}
