/*
 * Lobby window over a message socket. With no socket it only shows a status line; otherwise it
 * starts a receiving thread and asks the server for the game list. Each GAME reply adds a name to
 * the list. Join sends a login with the typed name and password. The ID reply closes the lobby and
 * opens a ClientApp that logs in again with the same name, password and ID and the chosen game.
 * HandleException and Close share the done flag, so a deliberate close is not shown as a lost
 * server.
 */
package dravanor.ronin;

import dravanor.graphics.FancyPanel;
import dravanor.io.MessageReceivingThread;
import dravanor.io.MessageSocket;
import dravanor.util.ExceptionHandler;

import java.awt.Button;
import java.awt.Container;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.TextField;
import java.io.IOException;

//------------------------------------------------------------------------
//
// RoninLobby - lists the games on the lobby server and joins one: the
//              lobby logs the player in for an ID, then the game window
//              logs in and joins under it.
//
//------------------------------------------------------------------------
public class RoninLobby extends Frame implements RoninSPMessage.Receiver, ExceptionHandler
{
    private MessageSocket mSocket;
    private MessageReceivingThread mThread;
    private String mHost;
    private int miPort;
    private boolean mbDone;
    private Label mStatus = new Label("Games:");
    private List mGames = new List(5);
    private TextField mName = new TextField(16);
    private TextField mPass = new TextField(16);
    private Button mJoinButton = new Button("Join");
    private int WIDTH = 220;
    private int HEIGHT = 260;

    public RoninLobby(MessageSocket socket, String host, int port)
    {
        super("Ronin Lobby");

        mSocket = socket;
        mHost = host;
        miPort = port;

        setLayout(new GridLayout(1,1));
        Container c = new FancyPanel("Ui/Wallpaper/blue.jpg");
        add(c);
        c.add(mStatus);

        // A null socket means no lobby server was reached; the window then holds only this label,
        // and Close skips the socket steps.
        if(socket == null)
        {
            mStatus.setText("No lobby server reached.");
        }
        else
        {
            mPass.setEchoChar('*');
            c.add(mGames);
            c.add(new Label("Name:"));
            c.add(mName);
            c.add(new Label("Password:"));
            c.add(mPass);
            c.add(mJoinButton);

            // Replies are read on this daemon thread, which calls Receive and HandleException off
            // the AWT event thread.
            mThread = new MessageReceivingThread(this, socket);
            mThread.start();
            Send(new RoninSPMessage().Init(RoninSPMessage.LIST, "", "", 0, 0, 0));
        }

        resize(WIDTH, HEIGHT);
        show();
    }

    //------------------------------------------------------------------------
    private void Send(RoninSPMessage msg)
    {
        try
        {
            mSocket.Put(msg);
            mSocket.Flush();
        }
        catch(IOException e)
        {
            // A failed send shows the lost-server status.
            HandleException(e);
        }
    }

    //------------------------------------------------------------------------
    public boolean action(Event e, Object arg)
    {
        if(e.target == mJoinButton)
        {
            if(mGames.getSelectedItem() == null || mName.getText().length() == 0)
            {
                mStatus.setText("Pick a game, give a name.");
                validate(); // the label takes the width of its new text
                return true;
            }
            // the game opens when the ID comes back
            RoninSPMessage msg = new RoninSPMessage();
            // The password travels as the message's text, and the extra string is left empty.
            msg.InitLogin(mName.getText(), mPass.getText(), "");
            Send(msg);
            return true;
        }
        return false;
    }

    //------------------------------------------------------------------------
    public void Receive(RoninSPMessage msg)
    {
        if(msg.miKind == RoninSPMessage.GAME)
        {
            // One GAME message arrives per game, in reply to the LIST request sent from the
            // constructor.
            mGames.add(msg.mName);
        }
        else if(msg.miKind == RoninSPMessage.ID)
        {
            // Closing first sets the done flag, so the socket error that closing causes is not
            // shown as a lost server.
            Close();
            // The selected game is read at this moment, so changing the selection between Join and
            // the reply changes the game joined.
            new ClientApp(mHost, miPort, mName.getText(), mPass.getText(),
                          msg.miID, mGames.getSelectedItem());
        }
    }

    public void HandleException(Exception e)
    {
        if(!mbDone)
        {
            mStatus.setText("Lost the lobby server.");
            validate();
        }
    }

    private void Close()
    {
        mbDone = true;
        dispose();
        // Without a socket no thread was started, so there is nothing more to stop.
        if(mSocket == null) return;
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
    public boolean handleEvent(Event e)
    {
        if(e.id == Event.WINDOW_DESTROY)
        {
            Close();
            return true;
        }
        return super.handleEvent(e);
    }
}
