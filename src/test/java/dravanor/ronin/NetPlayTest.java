/*
 * Drives two game clients, "a" and "b", against a GameServer started on a free localhost port.
 * JUnit runs the tests in name order, so each step inherits the state the earlier ones left. Start
 * logs both players in through a short lobby-style socket exchange and then opens their game
 * windows. The tests then check chat, map presence and movement, a castle battle whose serving
 * role passes from a to b, logout, delivery of battle events to every peer, and play after the
 * client loses the server. Static fields hold the port, both clients and their IDs, and most
 * checks poll with Wait instead of assuming timing.
 */
package dravanor.ronin;

import static org.junit.Assert.*;

import dravanor.gawk.Gadget;
import dravanor.gawk.LabelGadget;
import dravanor.io.MessageSocket;
import dravanor.ronin.castle.Castle;
import dravanor.ronin.character.RoninCharacter;
import dravanor.ronin.character.SamuraiTemplate;
import dravanor.ronin.event.BattleOver;
import dravanor.ronin.event.CharacterAttack;
import dravanor.ronin.gui.CastleWinScreen;
import dravanor.ronin.gui.HelpDialogBox;
import dravanor.ronin.order.Order;
import dravanor.ronin.order.OrderCommand;
import dravanor.util.RealtimeEvent;
import dravanor.util.RealtimeQueue;

import java.awt.Point;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import stubs.GameServer;

/** Two networked clients and the game server stand-in on localhost; the steps build on each other. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NetPlayTest
{
    /**
     * Port of the game server and the IDs it handed to a and b; set once in Start and read by
     * later tests.
     */
    static int smiPort, smiA, smiB;
    static Client smA, smB;

    /**
     * Runs once before any test; a is opened before b, so b's arrival is what a later sees on its
     * map.
     */
    @BeforeClass
    public static void Start() throws Exception
    {
        // Binding port 0 lets the system pick a free port; it is closed at once so GameServer can
        // bind that number.
        ServerSocket free = new ServerSocket(0);
        smiPort = free.getLocalPort();
        free.close();
        // The server offers a single game named Ronin, the name each client asks for when it
        // opens.
        new GameServer(smiPort, new String[] { "Ronin" });
        smA = Open("a");
        smiA = smA.mPlayer.miID;
        smB = Open("b");
        smiB = smB.mPlayer.miID;
    }

    /** Logs in for an ID, as the lobby does, then opens the game window under it. */
    static Client Open(String name) throws Exception
    {
        // A short-lived connection used only for the login reply; the ID it returns is passed to
        // ClientApp, which connects on its own.
        MessageSocket lobby = new MessageSocket("localhost", smiPort);
        RoninSPMessage login = new RoninSPMessage();
        login.InitLogin(name, "", "");
        lobby.Put(login);
        int id = ((RoninSPMessage) lobby.Get()).miID;
        lobby.Close();
        Client c = new ClientApp("localhost", smiPort, name, "", id, "Ronin").GetClient();
        // The client gadget exists only once the game has loaded, so NotifyStartGame waits for it.
        Wait("loaded", () -> c.GetClientGadget() != null);
        c.NotifyStartGame();
        return c;
    }

    /**
     * Polls every 100 ms for up to 300 tries, about 30 seconds, then asserts once more so a
     * timeout fails under the given label.
     */
    static void Wait(String what, BooleanSupplier b) throws Exception
    {
        for (int i = 0; i < 300 && !b.getAsBoolean(); i++)
            Thread.sleep(100);
        assertTrue(what, b.getAsBoolean());
    }

    /**
     * Throws if the client has no battle, so callers first wait for GetBattles to have elements.
     */
    static Battle First(Client c) { return (Battle) c.GetBattles().nextElement(); }

    /**
     * Collects the characters in the battle's current state whose owner ID matches, in the state's
     * own order; the result is empty when that owner has none.
     */
    static Vector Side(Battle b, int iOwnerID)
    {
        Vector v = new Vector();
        for (Enumeration e = b.mBattleNode.GetBattleState().GetCharacters().GetEnumeration(); e.hasMoreElements();)
        {
            RoninCharacter c = (RoninCharacter) e.nextElement();
            if (c.GetOwnerID() == iOwnerID)
                v.addElement(c);
        }
        return v;
    }

    /** Strikes down every living character of that owner, as the other side's first one. */
    static void Kill(BattleServer server, int iOwnerID, int iKillerID)
    {
        // The attacker is the first character on the killer's side, and this throws if that side
        // is empty.
        int killer = ((RoninCharacter) Side(server.GetBattle(), iKillerID).firstElement()).GetID();
        for (Enumeration e = Side(server.GetBattle(), iOwnerID).elements(); e.hasMoreElements();)
        {
            RoninCharacter c = (RoninCharacter) e.nextElement();
            // Dead characters are skipped; each living one takes a 1000-point attack at its own
            // position, handed straight to the server's event handling.
            if (c.GetHitPoints() > 0)
                server.HandleEvent(new CharacterAttack(killer, c.GetID(), 1000, false, c.GetPosition().x, c.GetPosition().y));
        }
    }

    /**
     * Waits for the castle win dialog, then dismisses it by passing it an event with null
     * arguments.
     */
    static void CloseWinScreen(Client c) throws Exception
    {
        Wait("win screen", () -> c.GetGuiCanvas().GetDialogBox() instanceof CastleWinScreen);
        ((CastleWinScreen) c.GetGuiCanvas().GetDialogBox()).HearEvent(null, null);
    }

    /**
     * Only direct children of the client gadget are scanned, and a label must match the whole
     * line, e.g. "a: hello".
     */
    static boolean Shows(Client c, String line)
    {
        Gadget[] g = c.GetClientGadget().GetChildren();
        for (int i = 0; i < g.length; i++)
            if (g[i] instanceof LabelGadget && ((LabelGadget) g[i]).GetText().equals(line))
                return true;
        return false;
    }

    @Test
    public void a_ALineSpokenAppearsOnTheOther() throws Exception
    {
        // Chat from a reaches b prefixed with the speaker's name and a colon.
        smA.SendChat("hello");
        Wait("chat", () -> Shows(smB, "a: hello"));
    }

    @Test
    public void b_AJoinedPlayerAppearsAndMoves() throws Exception
    {
        // b's army must appear on a's map, parented to a's map gadget, and then follow b's moves.
        Wait("b on a's map", () -> smA.GetPlayer(smiB) != null);
        Army b = smA.GetPlayer(smiB).GetArmy();
        assertSame(smA.GetClientGadget().GetMapGadget(), b.GetGadget().GetParent());
        // b moves its own army; the test watches b's copy on a's side arrive at the same point.
        smB.mPlayer.GetArmy().SetDestination(new Point(540, 330));
        Wait("b moved", () -> b.GetPosition().equals(new Point(540, 330)));
    }

    @Test
    public void c_ABattleBetweenTwoClients() throws Exception
    {
        // a takes Sasagacha from the computer, serving that battle itself
        Castle xa = smA.FindCastle("Sasagacha"), xb = smB.FindCastle("Sasagacha");
        // a attacks a computer-owned castle and serves that battle itself, so its Battle holds a
        // non-null server.
        smA.HandleAttackRequest(xa, smA.mPlayer.GetArmy());
        Wait("a's battle", () -> smA.GetBattles().hasMoreElements());
        Battle a = First(smA);
        assertNotNull(a.mBattleServer);
        Kill(a.mBattleServer, EnemyPlayer.COMPUTER_ID, smiA);
        CloseWinScreen(smA);
        // The castle copy on b is checked, so the change of owner must have travelled over the
        // network.
        Wait("a holds it", () -> xb.GetOwnerID() == smiA);

        // b attacks: it joins a's battle, which goes on
        smB.HandleAttackRequest(xb, smB.mPlayer.GetArmy());
        Wait("b's battle", () -> smB.GetBattles().hasMoreElements());
        Battle b = First(smB);
        // b brings four characters; both clients must agree on both sides before any order is
        // tested.
        Wait("both sides on both", () -> Side(a, smiB).size() == 4 && Side(b, smiB).size() == 4
            && Side(b, smiA).size() == Side(a, smiA).size());

        // a character ordered on b moves on a
        RoninCharacter c = (RoninCharacter) Side(b, smiB).firstElement();
        Order move = null;
        Point to = null;
        // Scans around the character with x offset d%5-2 and y offset d/5-2 (d=7 gives 0,-1) for
        // the first in-bounds, unoccupied cell more than one step away that offers a Move.
        for (int d = 0; move == null; d++)
        {
            to = new Point(c.GetPosition().x + (d % 5) - 2, c.GetPosition().y + (d / 5) - 2);
            if (to.x >= 0 && to.y >= 0 && c.GetDistance(to) > 1 && !b.mBattleNode.GetBattleState().IsOccupied(to))
                move = b.mBattleNode.GetBattleState().GetOrdersFor(c, to.x, to.y).Find("Move");
        }
        // The order is issued on b's battle node, while the check reads the same character ID on
        // a's battle.
        b.mBattleNode.HandleCommand(new OrderCommand(c.GetID(), move));
        Point target = to;
        RoninCharacter onA = a.mBattleNode.GetBattleState().GetCharacters().FindCharacter(c.GetID());
        Wait("moved on a", () -> onA.GetPosition().equals(target));

        // a's side falls: both see b win
        Kill(a.mBattleServer, smiA, smiB);
        Wait("b holds it on both", () -> xa.GetOwnerID() == smiB && xb.GetOwnerID() == smiB);
        CloseWinScreen(smA);
        // on one host, b's server waits till a's has let the castle's port go
        Wait("port free", () -> {
            // Binding the castle's port succeeds only after a's battle server has released it.
            try { new ServerSocket(xa.GetPort()).close(); return true; } catch (IOException e) { return false; }
        });
        CloseWinScreen(smB);

        // b has taken over as server; a joins it, then drops (the characters
        // held still meanwhile, so no fight ends it first)
        assertNotNull(b.mBattleServer);
        // An event whose Execute waits on this latch holds the realtime queue until the test's
        // last line releases it.
        CountDownLatch thaw = new CountDownLatch(1);
        RealtimeQueue.GetQ().Push(new RealtimeEvent(0)
        {
            public void Execute(long lTime, RealtimeQueue rq)
            {
                try { thaw.await(); } catch (InterruptedException e) { }
            }
        });
        // a arrives with one fresh samurai, so its side on b's battle is expected to hold just
        // that one.
        smA.mPlayer.GetArmy().AddCharacter(SamuraiTemplate.GetInstance().CreateCharacter(smiA));
        smA.HandleAttackRequest(xa, smA.mPlayer.GetArmy());
        Wait("a joined b", () -> Side(b, smiA).size() == 1);
        ((MessageSocket) First(smA).mBattleClient.GetEventStream()).Close();
        Wait("the dialog on b", () -> smB.GetGuiCanvas().GetDialogBox() instanceof HelpDialogBox);
        // Releases the realtime queue held since the latch event was pushed.
        thaw.countDown();
    }

    @Test
    public void d_APlayerWhoLogsOutDisappears() throws Exception
    {
        // b shuts down, and a must then drop b's player.
        smB.ShutDown();
        Wait("b gone", () -> smA.GetPlayer(smiB) == null);
    }

    @Test
    public void e_EveryPeerOfABattleServerGetsItsEvents() throws Exception
    {
        // A battle server built directly for the castle Mibu with a as owner, tied to neither
        // client.
        BattleServer server = new BattleServer(null, new BattleState(smA.FindCastle("Mibu"), smiA), null, false);
        ServerSocket listen = new ServerSocket(0);
        Socket[] peers = new Socket[2];
        // Each peer connects and its accepted end is handed to the server, so both are registered
        // before the event is sent.
        for (int i = 0; i < peers.length; i++)
        {
            peers[i] = new Socket("localhost", listen.getLocalPort());
            // A five-second read timeout makes a missing event fail the test instead of hanging
            // it.
            peers[i].setSoTimeout(5000);
            server.HandleConnection(new MessageSocket(listen.accept()));
        }
        // One event sent by the server must reach each registered peer.
        server.SendEvent(new BattleOver(smiA, EnemyPlayer.COMPUTER_ID));
        for (int i = 0; i < peers.length; i++)
            assertTrue(new MessageSocket(peers[i]).Get() instanceof BattleOver);
        server.EndBattle();
        listen.close();
    }

    @Test
    public void f_WithoutTheGameServerTheGamePlaysOnAlone() throws Exception
    {
        // After Reset, a's own chat shows locally under "self:".
        smA.Reset();
        smA.SendChat("after the reset");
        assertTrue(Shows(smA, "self: after the reset"));

        // A free port with nothing listening, so client c starts under the fixed ID 9 with no game
        // server reachable.
        ServerSocket free = new ServerSocket(0);
        int iPort = free.getLocalPort();
        free.close();
        Client c = new ClientApp("localhost", iPort, "c", "", 9, "Ronin").GetClient();
        Wait("loaded", () -> c.GetClientGadget() != null);
        c.NotifyStartGame();
        c.SendChat("unlinked");
        assertTrue(Shows(c, "self: unlinked"));
        c.ShutDown();
    }
}
