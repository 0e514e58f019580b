package dravanor.io;

import java.io.IOException;

public class MessageFanoutStream implements MessageOutputStream
{
    public void AddStream(MessageOutputStream out) { throw new UnsupportedOperationException("issue 2"); }
    public void Put(Message message) throws IOException { throw new UnsupportedOperationException("issue 2"); }
    public void Flush() throws IOException { throw new UnsupportedOperationException("issue 2"); }
    public void Close() throws IOException { throw new UnsupportedOperationException("issue 2"); }
}
