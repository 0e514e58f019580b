package dravanor.io;

public class MessageServer extends Thread
{
    public MessageServer(MessageSocketConnectionHandler handler, int port) { throw new UnsupportedOperationException("issue 2"); }
    public void run() { throw new UnsupportedOperationException("issue 2"); }
    public void ShutDown() { throw new UnsupportedOperationException("issue 2"); }
}
