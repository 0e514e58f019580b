/*
 * Checks message transport two ways: over a real socket to a MessageServer whose connection
 * handler is this test, and through in-memory fan-out and fan-in streams. On the server's side
 * each received Text is executed with this test as its target and answers through the stored
 * server-side socket. Exceptions reported by the receiving side are collected in mErrors, and
 * waiters on the test are notified.
 */
package dravanor.io;

import static org.junit.Assert.*;

import dravanor.util.ExceptionHandler;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.Vector;
import org.junit.Test;

public class MessageStreamsTest implements MessageSocketConnectionHandler, ExceptionHandler
{
    public static class Text extends Message
    {
        public String mText;
        public int miValue;

        public Text() { }
        Text(String text, int iValue) { mText = text; miValue = iValue; }

        /**
         * Read must consume the fields in the same order that Write produced them.
         */
        public void Write(DataOutputStream dos) throws IOException { dos.writeUTF(mText); dos.writeInt(miValue); }
        public void Read(DataInputStream dis) throws IOException { mText = dis.readUTF(); miValue = dis.readInt(); }
        // on the server's side: sends it back with the value doubled
        public void Execute(Object target) throws IOException { ((MessageStreamsTest) target).mServerSide.Put(new Text(mText, miValue * 2)); }
    }

    MessageSocket mServerSide;
    Vector mErrors = new Vector();

    public void HandleConnection(MessageSocket socket)
    {
        mServerSide = socket;
        new MessageReceivingThread(this, socket).start();
    }

    public synchronized void HandleException(Exception e) { mErrors.addElement(e); notifyAll(); }

    @Test
    public void SocketCarriesMessagesBothWays() throws Exception
    {
        // Binding port 0 and closing it again yields a port that was free a moment ago, for the
        // server to take.
        ServerSocket probe = new ServerSocket(0);
        int port = probe.getLocalPort();
        probe.close();
        MessageServer server = new MessageServer(this, port);
        server.start();
        MessageSocket client = new MessageSocket("localhost", port);
        client.Put(new Text("hai", 21));
        Text back = (Text) client.Get();
        assertEquals("hai", back.mText);
        // The server doubled 21 before echoing it, so 42 shows the message ran on the far side and
        // came back.
        assertEquals(42, back.miValue);
        // the server's side hears of the dropped peer; this side reads null once closed
        client.Close();
        // Waits up to 50 times 100 ms, five seconds in all, for the server's side to report the
        // dropped connection.
        synchronized(this) { for(int i = 0; i < 50 && mErrors.isEmpty(); i++) wait(100); }
        assertTrue(mErrors.elementAt(0) instanceof IOException);
        assertNull(client.Get());
        server.ShutDown();
        server.join(2000);
        assertFalse(server.isAlive());
    }

    @Test
    public void FanoutWritesToEveryStreamAndFaninReadsFromEach() throws Exception
    {
        MemoryMessageStream a = new MemoryMessageStream(), b = new MemoryMessageStream();
        MessageFanoutStream out = new MessageFanoutStream();
        out.AddStream(a);
        out.AddStream(b);
        Text t = new Text("x", 1);
        out.Put(t);
        // assertSame shows that the fan-out hands each stream the same object rather than a copy.
        assertSame(t, a.Get());
        assertSame(t, b.Get());

        MessageFaninStream in = new MessageFaninStream(this);
        in.AddStream(a);
        in.AddStream(b);
        Text ta = new Text("a", 1), tb = new Text("b", 2);
        b.Put(tb);
        a.Put(ta);
        Vector got = new Vector();
        got.addElement(in.Get());
        got.addElement(in.Get());
        // The fan-in may return the two messages in either order, so only membership is checked.
        assertTrue(got.contains(ta) && got.contains(tb));
        in.Close();
        assertNull(in.Get());
        // Closing the fan-in also closes its member stream a, whose Get now returns null too.
        assertNull(a.Get());
    }
}
