/*
 * Exercises the lobby window against a GameServer offering two games, and the lobby applet when no
 * server answers. The first test waits for the game list to fill and presses Join with nothing
 * chosen to check the status label. It then picks the second game and a name, waits for the game
 * window, and has a second login join the same game to see the first player's name and ID. The
 * second test starts the applet with only a hostname and checks the reported message and the lack
 * of buttons. Components are found by type and taken in order, so the first List, Button, Label or
 * TextField found is the one used.
 */
package dravanor.ronin;

import static org.junit.Assert.*;

import dravanor.io.MessageSocket;
import dravanor.util.ResourceManager;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.TextField;
import java.net.ServerSocket;
import java.util.Vector;
import org.junit.Test;
import stubs.AppletHost;
import stubs.GameServer;

public class RoninLobbyTest
{
    /** The components of that class in the container, in order. */
    static Vector Find(Container c, Class kind)
    {
        Vector v = new Vector();
        Component[] a = c.getComponents();
        for (int i = 0; i < a.length; i++)
        {
            if (kind.isInstance(a[i]))
                v.addElement(a[i]);
            if (a[i] instanceof Container)
                v.addAll(Find((Container) a[i], kind));
        }
        return v;
    }

    /**
     * Polls all frames every 100 ms for about 30 seconds and returns the first showing instance of
     * the class, otherwise failing.
     */
    static Frame Showing(Class kind) throws Exception
    {
        for (int n = 0; n < 300; n++, Thread.sleep(100))
        {
            Frame[] f = Frame.getFrames();
            for (int i = 0; i < f.length; i++)
                if (kind.isInstance(f[i]) && f[i].isShowing())
                    return f[i];
        }
        throw new AssertionError("no " + kind);
    }

    /**
     * One request, then one reply read on the same socket.
     */
    static RoninSPMessage Send(MessageSocket s, RoninSPMessage m) throws Exception
    {
        s.Put(m);
        return (RoninSPMessage) s.Get();
    }

    @Test
    public void TheLobbyListsTheGamesAndJoinsOneUnderItsID() throws Exception
    {
        ServerSocket free = new ServerSocket(0);
        int port = free.getLocalPort();
        free.close();
        new GameServer(port, new String[] { "Ronin", "Kyoto" });
        // A resource manager is pushed only when none exists, so one left by an earlier test is
        // reused.
        if (ResourceManager.GetRM() == null)
            ResourceManager.PushRM(new ResourceManager());
        Frame lobby = new RoninLobby(new MessageSocket("localhost", port), "localhost", port);
        List games = (List) Find(lobby, List.class).firstElement();
        // The list fills asynchronously; up to about ten seconds are allowed for both names to
        // arrive.
        for (int n = 0; n < 100 && games.getItemCount() < 2; n++)
            Thread.sleep(100);
        assertArrayEquals(new String[] { "Ronin", "Kyoto" }, games.getItems());
        Button join = (Button) Find(lobby, Button.class).firstElement();
        lobby.action(new Event(join, Event.ACTION_EVENT, null), null);
        // no game picked: the whole message shows
        Label status = (Label) Find(lobby, Label.class).firstElement();
        assertEquals("Pick a game, give a name.", status.getText());
        // The label must be laid out at least as wide as its text needs, so the message is not
        // clipped.
        assertTrue(status.getWidth() >= status.getPreferredSize().width);
        games.select(1);
        ((TextField) Find(lobby, TextField.class).firstElement()).setText("kenji");
        // With the second game, Kyoto, and the name kenji chosen, Join starts the game window.
        lobby.action(new Event(join, Event.ACTION_EVENT, null), null);
        Client client = ((ClientApp) Showing(ClientApp.class)).GetClient();

        // in Kyoto, another player hears of kenji under the ID the lobby gave the game
        MessageSocket other = new MessageSocket("localhost", port);
        RoninSPMessage m = new RoninSPMessage();
        m.InitLogin("other", "", "");
        // The reply to the login is ignored; the reply to the join names the player already in
        // Kyoto.
        Send(other, m);
        m.InitJoin("Kyoto");
        m = Send(other, m);
        assertEquals("kenji", m.mName);
        assertEquals(client.mPlayer.miID, m.miID);
        // Once the game has been joined, the lobby window is no longer showing.
        assertFalse(lobby.isShowing());
    }

    @Test
    public void WithNoLobbyServerTheLobbySaysSo() throws Exception
    {
        // the applet's lobby port on this host has no server
        AppletHost host = new AppletHost(new RoninLobbyApplet(), new String[] { "hostname=localhost" });
        Frame lobby = Showing(RoninLobby.class);
        assertEquals("No lobby server reached.", ((Label) Find(lobby, Label.class).firstElement()).getText());
        assertTrue(Find(lobby, Button.class).isEmpty());
        // A window-destroy event to the host closes the applet.
        host.handleEvent(new Event(host, Event.WINDOW_DESTROY, null));
    }
}
