package dravanor.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

//------------------------------------------------------------------------
//
// Message - what travels on the message streams. A message writes and
//           reads its own fields, so a socket can carry it; the stream
//           names its class, which needs a public constructor with no
//           arguments.
//
//------------------------------------------------------------------------
public abstract class Message
{
    public abstract void Write(DataOutputStream dos) throws IOException;
    public abstract void Read(DataInputStream dis) throws IOException;

    /** Acts on the object that received the message (the receiving thread's handler). */
    public abstract void Execute(Object target) throws IOException;
}
