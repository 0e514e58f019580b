package dravanor.io;

import java.io.IOException;

public interface MessageInputStream
{
    /** Blocks for the next message; null once the stream was closed on this side. */
    public Message Get() throws IOException;
    public void Close() throws IOException;
}
