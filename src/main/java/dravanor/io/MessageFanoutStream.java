/*
 * Broadcasts to a list of output streams: Put, Flush and Close each pass the call to every added
 * stream in the order added, under the object's lock so adding a stream cannot interleave with a
 * pass.
 */
package dravanor.io;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

//------------------------------------------------------------------------
//
// MessageFanoutStream - writes each message to every stream added.
//
//------------------------------------------------------------------------
public class MessageFanoutStream implements MessageOutputStream
{
    private Vector mStreams = new Vector();

    public synchronized void AddStream(MessageOutputStream out) { mStreams.addElement(out); }

    public synchronized void Put(Message message) throws IOException
    {
        // An IOException from one stream ends the pass, so the streams after it do not receive the
        // message.
        for(Enumeration e = mStreams.elements(); e.hasMoreElements(); )
            ((MessageOutputStream) e.nextElement()).Put(message);
    }

    public synchronized void Flush() throws IOException
    {
        for(Enumeration e = mStreams.elements(); e.hasMoreElements(); )
            ((MessageOutputStream) e.nextElement()).Flush();
    }

    public synchronized void Close() throws IOException
    {
        for(Enumeration e = mStreams.elements(); e.hasMoreElements(); )
            ((MessageOutputStream) e.nextElement()).Close();
    }
}
