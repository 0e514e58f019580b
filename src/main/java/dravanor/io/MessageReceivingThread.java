package dravanor.io;

import dravanor.util.ExceptionHandler;

public class MessageReceivingThread extends Thread
{
    public MessageReceivingThread(ExceptionHandler handler, MessageInputStream in) { throw new UnsupportedOperationException("issue 2"); }
    public void run() { throw new UnsupportedOperationException("issue 2"); }
    public void ShutDown() { throw new UnsupportedOperationException("issue 2"); }
}
