package dravanor.io;

import dravanor.util.ExceptionHandler;

import java.io.IOException;

public class MessageFaninStream implements MessageInputStream
{
    public MessageFaninStream(ExceptionHandler handler) { throw new UnsupportedOperationException("issue 2"); }
    public void AddStream(MessageInputStream in) { throw new UnsupportedOperationException("issue 2"); }
    public Message Get() throws IOException { throw new UnsupportedOperationException("issue 2"); }
    public void Close() throws IOException { throw new UnsupportedOperationException("issue 2"); }
}
