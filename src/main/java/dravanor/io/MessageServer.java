/*
 * Listens for TCP connections on one port in a daemon thread. The constructor binds the socket,
 * run accepts connections in a loop and wraps each in a MessageSocket for the handler, and
 * ShutDown sets a flag and closes the socket to stop the loop.
 */
package dravanor.io;

import dravanor.util.ExceptionManager;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

//------------------------------------------------------------------------
//
// MessageServer - accepts connections on a port and hands each to the
//                 handler as a MessageSocket.
//
//------------------------------------------------------------------------
public class MessageServer extends Thread
{
    private MessageSocketConnectionHandler mHandler;
    private ServerSocket mServerSocket;
    private boolean mbShutDown;

    public MessageServer(MessageSocketConnectionHandler handler, int port)
    {
        mHandler = handler;
        setDaemon(true);
        try
        {
            mServerSocket = new ServerSocket();
            mServerSocket.setReuseAddress(true);
            mServerSocket.bind(new InetSocketAddress(port));
        }
        catch(IOException e)
        {
            ExceptionManager.HandleException(e);
            // A failed bind sets the shutdown flag, so a later run returns without calling accept.
            ShutDown();
        }
    }

    public void run()
    {
        try
        {
            while(!mbShutDown) mHandler.HandleConnection(new MessageSocket(mServerSocket.accept()));
        }
        catch(IOException e)
        {
            // Closing the socket in ShutDown makes accept throw, and the flag keeps that expected
            // exception from being reported.
            if(!mbShutDown) ExceptionManager.HandleException(e);
        }
    }

    public void ShutDown()
    {
        mbShutDown = true;
        try
        {
            mServerSocket.close();
        }
        catch(IOException e)
        {
        }
    }
}
