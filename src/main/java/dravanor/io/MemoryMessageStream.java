package dravanor.io;

public class MemoryMessageStream implements MessageInputStream, MessageOutputStream
{
    public Message Get() { throw new UnsupportedOperationException("issue 2"); }
    public void Put(Message message) { throw new UnsupportedOperationException("issue 2"); }
    public void Flush() { throw new UnsupportedOperationException("issue 2"); }
    public void Close() { throw new UnsupportedOperationException("issue 2"); }
}
