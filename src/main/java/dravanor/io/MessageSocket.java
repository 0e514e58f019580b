/*
 * Carries messages both ways over one TCP socket through buffered data streams. Put writes a
 * message's class name with writeUTF, then lets the message write its own fields, then flushes.
 * Get reads the name and loads that class through Message's class loader without initialising it.
 * It builds the message with its public no-argument constructor and lets it read its own fields.
 * Close marks the socket closed so that a Get blocked on it returns null instead of failing.
 */
package dravanor.io;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

//------------------------------------------------------------------------
//
// MessageSocket - both message streams over TCP. Each message goes as
//                 its class name followed by its own fields.
//
//------------------------------------------------------------------------
public class MessageSocket implements MessageInputStream, MessageOutputStream
{
    private Socket mSocket;
    private DataInputStream mIn;
    private DataOutputStream mOut;
    private boolean mbClosed;

    public MessageSocket(String host, int port) throws IOException { this(new Socket(host, port)); }

    public MessageSocket(InetAddress address, int port) throws IOException { this(new Socket(address, port)); }

    public MessageSocket(Socket socket) throws IOException
    {
        mSocket = socket;
        mIn = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
        mOut = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
    }

    /** The peer's address. */
    public InetAddress GetInetAddress() { return mSocket.getInetAddress(); }

    //------------------------------------------------------------------------
    // Null once this side closed the socket; an IOException when the peer
    // dropped it.
    public Message Get() throws IOException
    {
        try
        {
            // The named class must be a Message subclass with a public no-argument constructor;
            // any reflective or cast failure is turned into an IOException below.
            Message message = Class.forName(mIn.readUTF(), false, Message.class.getClassLoader())
                .asSubclass(Message.class).getConstructor().newInstance();
            message.Read(mIn);
            return message;
        }
        catch(IOException e)
        {
            // Closing from this side makes the blocked read throw, and the flag turns that into
            // the null end marker.
            if(mbClosed) return null;
            throw e;
        }
        catch(ReflectiveOperationException | ClassCastException e)
        {
            throw new IOException("bad message: " + e);
        }
    }

    //------------------------------------------------------------------------
    // Written at once: callers need not flush.
    public synchronized void Put(Message message) throws IOException
    {
        mOut.writeUTF(message.getClass().getName());
        message.Write(mOut);
        mOut.flush();
    }

    public synchronized void Flush() throws IOException { mOut.flush(); }

    public void Close() throws IOException
    {
        mbClosed = true;
        mSocket.close();
    }
}
