package dravanor.io;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

public class MessageSocket implements MessageInputStream, MessageOutputStream
{
    public MessageSocket(String host, int port) throws IOException { throw new UnsupportedOperationException("issue 2"); }
    public MessageSocket(InetAddress address, int port) throws IOException { throw new UnsupportedOperationException("issue 2"); }
    public MessageSocket(Socket socket) throws IOException { throw new UnsupportedOperationException("issue 2"); }
    public InetAddress GetInetAddress() { throw new UnsupportedOperationException("issue 2"); }
    public Message Get() throws IOException { throw new UnsupportedOperationException("issue 2"); }
    public void Put(Message message) throws IOException { throw new UnsupportedOperationException("issue 2"); }
    public void Flush() throws IOException { throw new UnsupportedOperationException("issue 2"); }
    public void Close() throws IOException { throw new UnsupportedOperationException("issue 2"); }
}
