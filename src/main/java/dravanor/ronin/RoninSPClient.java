/*
 * Wraps the game server socket for the Client. Each method that speaks builds one RoninSPMessage
 * and sends it through a single synchronized Send. A receiving thread started in the constructor
 * passes each incoming message to Receive, which maps its kind onto a Client call. Logout and
 * ShutDown set the done flag first, so the connection failure they cause is not reported.
 */
package dravanor.ronin;

import dravanor.io.MessageReceivingThread;
import dravanor.io.MessageSocket;
import dravanor.util.ExceptionHandler;
import dravanor.util.ResourceManager;

import java.io.IOException;
import java.net.InetAddress;

//------------------------------------------------------------------------
//
// RoninSPClient - the client's side of the game server connection. Its
//                 thread hands what the server says to the Client.
//
//------------------------------------------------------------------------
public class RoninSPClient implements ExceptionHandler, RoninSPMessage.Receiver
{
    private MessageSocket mSocket;
    private Client mClient;
    private MessageReceivingThread mThread;
    private boolean mbDone;

    //------------------------------------------------------------------------
    public RoninSPClient(MessageSocket socket, Client client)
    {
        mSocket = socket;
        mClient = client;
        mThread = new MessageReceivingThread(this, socket);
        mThread.start();
    }

    //------------------------------------------------------------------------
    private synchronized void Send(int kind, String name, String text, int id,
                                   int x, int y) throws IOException
    {
        // Serialises senders on this object. Each message is a kind code with two strings, an ID
        // and a position, and fields the kind does not use are sent as empty or zero.
        mSocket.Put(new RoninSPMessage().Init(kind, name, text, id, x, y));
        mSocket.Flush();
    }

    public void AttackCastle(String castleName) throws IOException
    {
        Send(RoninSPMessage.ATTACK, castleName, "", 0, 0, 0);
    }

    public void Speak(String s) throws IOException
    {
        Send(RoninSPMessage.CHAT, "", s, 0, 0, 0);
    }

    public void EndBattle(String castleName, int iNewOwnerID) throws IOException
    {
        Send(RoninSPMessage.END, castleName, "", iNewOwnerID, 0, 0);
    }

    public void MoveArmy(int iX, int iY) throws IOException
    {
        Send(RoninSPMessage.MOVE, "", "", 0, iX, iY);
    }

    public void Logout() throws IOException
    {
        // the server closes the socket; that is no error
        mbDone = true;
        Send(RoninSPMessage.LOGOUT, "", "", 0, 0, 0);
    }

    public void ShutDown()
    {
        mbDone = true;
        mThread.ShutDown();
        try
        {
            mSocket.Close();
        }
        catch(IOException e)
        {
        }
    }

    //------------------------------------------------------------------------
    public void Receive(RoninSPMessage msg) throws IOException
    {
        // Runs on the receiving thread, and kinds with no case here, such as ID or GAME, are
        // ignored. An exception from a Client call or from the address lookup ends the receiving
        // thread through HandleException.
        switch(msg.miKind)
        {
        case RoninSPMessage.ADD:
            mClient.AddPlayer(msg.mName, msg.mText, msg.miID);
            break;
        case RoninSPMessage.REMOVE:
            mClient.RemovePlayer(msg.mName);
            break;
        case RoninSPMessage.MOVE:
            mClient.MoveArmy(msg.miID, msg.miX, msg.miY);
            break;
        case RoninSPMessage.STATUS:
            // STATUS carries the castle name, its owner's ID, and x set when the castle is under
            // attack; any nonzero x counts as under attack.
            mClient.UpdateCastleStatus(msg.mName, msg.miID, msg.miX != 0);
            break;
        case RoninSPMessage.BATTLE:
            // no address: we serve it against the castle's defenders
            mClient.StartBattle(msg.mName, msg.mText.length() == 0 ? null
                                : InetAddress.getByName(msg.mText));
            break;
        case RoninSPMessage.CHAT:
            mClient.SetMessage(msg.mText);
            break;
        }
    }

    //------------------------------------------------------------------------
    public void HandleException(Exception e)
    {
        // A lost connection is only printed, and once Logout or ShutDown has set the done flag
        // even that is skipped.
        if(!mbDone)
        {
            ResourceManager.GetPrintStream().println(
                "RoninSPClient: lost the game server: " + e);
        }
    }
}
