/*
 * Sink for messages, which can be put one at a time, flushed and closed.
 */
package dravanor.io;

import java.io.IOException;

public interface MessageOutputStream
{
    public void Put(Message message) throws IOException;
    public void Flush() throws IOException;
    public void Close() throws IOException;
}
