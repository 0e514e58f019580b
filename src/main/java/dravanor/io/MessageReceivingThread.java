package dravanor.io;

import dravanor.util.ExceptionHandler;

import java.io.IOException;

//------------------------------------------------------------------------
//
// MessageReceivingThread - reads each message of a stream and executes
//                          it on the handler; a failure of the stream
//                          goes to the handler and ends the thread.
//
//------------------------------------------------------------------------
public class MessageReceivingThread extends Thread
{
    private ExceptionHandler mHandler;
    private MessageInputStream mIn;
    private boolean mbShutDown;

    public MessageReceivingThread(ExceptionHandler handler, MessageInputStream in)
    {
        mHandler = handler;
        mIn = in;
        setDaemon(true);
    }

    public void run()
    {
        try
        {
            Message message;
            while(!mbShutDown && (message = mIn.Get()) != null) message.Execute(mHandler);
        }
        catch(Exception e)
        {
            if(!mbShutDown) mHandler.HandleException(e);
        }
    }

    // Ends the thread quietly, closing its input to wake it.
    public void ShutDown()
    {
        mbShutDown = true;
        try
        {
            mIn.Close();
        }
        catch(IOException e)
        {
        }
    }
}
