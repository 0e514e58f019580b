/*
 * Drives a ClientApp through synthetic AWT mouse, key and action events sent straight to its
 * GuiCanvas or to its buttons, and reads the results back from the gadget tree and the game
 * objects. setUp waits for the intro's start label and presses it, so every test begins on the
 * map, and tearDown shuts the client and the client system down. Find and FindOnScreen locate
 * labels by exact text, and Press and Click turn them into pointer events. ClickCell, Select,
 * Offering and Nearest add the battle-view steps that the battle test needs.
 */
package dravanor.ronin;

import static org.junit.Assert.*;

import dravanor.gawk.Gadget;
import dravanor.gawk.GenericGadget;
import dravanor.gawk.GuiCanvas;
import dravanor.gawk.LabelGadget;
import dravanor.gawk.TextLineGadget;
import dravanor.ronin.castle.Castle;
import dravanor.ronin.character.RoninCharacter;
import dravanor.ronin.gui.CastleWinScreen;
import dravanor.ronin.gui.ClientGadget;
import dravanor.ronin.gui.MapGadget;
import dravanor.ronin.order.Order;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

//------------------------------------------------------------------------
//
// ClientAppTest - the standalone game as ClientApp opens it, played with
//                 the mouse and keys on its canvas.
//
//------------------------------------------------------------------------
public class ClientAppTest
{
    private Client    mClient;
    private GuiCanvas mCanvas;

    //------------------------------------------------------------------------
    // from the intro's start button to the map
    @Before public void setUp() throws Exception
    {
        mClient = new ClientApp().GetClient();
        mCanvas = mClient.GetGuiCanvas();
        // Gives the intro up to 20 seconds to show its start label.
        WaitFor(() -> Find(mCanvas.GetRootGadget(), "Start the game") != null, 20000);
        Press(Find(mCanvas.GetRootGadget(), "Start the game"));
    }

    @After public void tearDown()
    {
        // Client.ShutDown is called only while the client still has a canvas; ShutDownSystem runs
        // after every test.
        if(mClient.GetGuiCanvas() != null) mClient.ShutDown();
        Client.ShutDownSystem();
    }

    //------------------------------------------------------------------------
    private static void WaitFor(BooleanSupplier b, long lMillis) throws InterruptedException
    {
        long lEnd = System.currentTimeMillis() + lMillis;
        while(!b.getAsBoolean())
        {
            // Checks the condition every 50 ms and fails with "timed out" once the deadline has
            // passed.
            assertTrue("timed out", System.currentTimeMillis() < lEnd);
            Thread.sleep(50);
        }
    }

    // the label or button showing the text, on screen
    private static Gadget Find(Gadget g, String text)
    {
        // Only LabelGadgets match, by exact text; the search is depth first and returns the first
        // match in child order, or null.
        if(g instanceof LabelGadget && ((LabelGadget)g).GetText().equals(text)) return g;
        // Only GenericGadgets are descended into; any other gadget is treated as a leaf.
        Gadget[] a = g instanceof GenericGadget ? ((GenericGadget)g).GetChildren() : new Gadget[0];
        for(int i = 0; i < a.length; i++)
        {
            Gadget r = Find(a[i], text);
            if(r != null) return r;
        }
        return null;
    }

    private Gadget FindOnScreen(String text)
    {
        Gadget box = mCanvas.GetDialogBox();
        Gadget g = box == null ? null : Find(box, text);
        // A label in the open dialog box wins over one with the same text behind it.
        return g != null ? g : Find(mCanvas.GetRootGadget(), text);
    }

    private void Click(int x, int y, int iButton)
    {
        // The move goes before the press, so the press arrives with the pointer already at that
        // point; no release event is sent.
        mCanvas.dispatchEvent(new MouseEvent(mCanvas, MouseEvent.MOUSE_MOVED, 0, 0, x, y, 0, false));
        mCanvas.dispatchEvent(new MouseEvent(mCanvas, MouseEvent.MOUSE_PRESSED, 0, iButton, x, y, 1, false));
    }

    private void Press(Gadget g)
    {
        Point p = g.GetAbsolutePosition();
        // Clicks the gadget's centre, so a gadget at absolute (100, 40) that is 60 by 20 is
        // clicked at (130, 50).
        Click(p.x + g.GetRect().width / 2, p.y + g.GetRect().height / 2, InputEvent.BUTTON1_MASK);
    }

    /**
     * Battle cells are 32 pixels square, counted from the canvas origin, so cell (3, 2) is clicked
     * at (112, 80).
     */
    private void ClickCell(Point p, int iButton) { Click(p.x * 32 + 16, p.y * 32 + 16, iButton); }

    //------------------------------------------------------------------------
    @Test public void testIntroToMap()
    {
        ClientGadget cg = mClient.GetClientGadget();
        assertSame(cg, mCanvas.GetRootGadget());
        MapGadget map = cg.GetMapGadget();
        // Castle and army gadgets both hang directly under the map, which hangs under the client
        // gadget.
        assertSame(map, mClient.FindCastle("Kokushi").GetGadget().GetParent());
        assertSame(map, mClient.mPlayer.GetArmy().GetGadget().GetParent());
        assertSame(cg, map.GetParent());
    }

    //------------------------------------------------------------------------
    // march on Sasagacha, fight with orders from the battle view, close
    // the win screen
    @Test public void testBattleForSasagacha() throws Exception
    {
        Castle sas = mClient.FindCastle("Sasagacha");
        Army army = mClient.mPlayer.GetArmy();
        Rectangle r = sas.GetGadget().GetRect();
        // A click just inside the castle's top-left corner brings up the choices from which Attack
        // is pressed.
        Click(r.x + 5, r.y + 5, InputEvent.BUTTON1_MASK);
        Press(FindOnScreen("Attack"));
        // Gives the march up to 30 seconds to end in a listed battle; the army must then stand at
        // the castle's map position.
        WaitFor(() -> mClient.GetBattles().hasMoreElements(), 30000);
        assertEquals(sas.GetMapPosition(), army.GetPosition());
        Battle battle = (Battle)mClient.GetBattles().nextElement();
        assertSame(mClient.GetClientGadget(), battle.GetGadget().GetParent());
        BattleState state = battle.mBattleNode.GetBattleState();
        int me = mClient.mPlayer.miID;

        Thread.sleep(500);
        // Offering returns null when no character of the player is offered Trigger at any cell,
        // and the gate step is then skipped.
        Point gate = Offering(state, "Trigger");        // open the gate first
        if(gate != null)
        {
            Press(FindOnScreen("Trigger"));
            // Waits for bit 0 of the traversal mask on the cell just above the clicked one.
            WaitFor(() -> (sas.GetTraversalMask(gate.x, gate.y - 1) & 1) != 0, 20000);
        }
        // The fight gets two minutes to reach the win screen.
        long lEnd = System.currentTimeMillis() + 120000;
        while(!(mCanvas.GetDialogBox() instanceof CastleWinScreen))
        {
            assertTrue("the battle goes on", System.currentTimeMillis() < lEnd);
            Enumeration e = state.GetCharacters().GetEnumeration();
            // Each pass stops as soon as any dialog box appears, so no clicks reach the battle
            // view underneath it.
            while(e.hasMoreElements() && mCanvas.GetDialogBox() == null)
            {
                RoninCharacter c = (RoninCharacter)e.nextElement();
                RoninCharacter foe = Nearest(state, c);
                // Dead characters, characters of other owners and characters with no living foe
                // are skipped.
                if(c.GetOwnerID() != me || c.GetHitPoints() <= 0 || foe == null) continue;
                // The foe's position is copied, so the target cell stays fixed even if the foe
                // moves.
                Point at = new Point(foe.GetPosition());
                String name = null;
                Enumeration o = state.GetOrdersFor(c, at.x, at.y).GetEnumeration();
                while(o.hasMoreElements() && name == null)
                {
                    Order order = (Order)o.nextElement();
                    // The first order for that cell that targets a character is used; if none
                    // does, the cell is still clicked but no order button is pressed.
                    if((order.GetFlags() & Order.TARGETS_CHARACTER) != 0) name = order.GetName();
                }
                Select(c);
                ClickCell(at, InputEvent.BUTTON1_MASK);
                Gadget b = name == null ? null : FindOnScreen(name);
                // Nothing is pressed when the order's button is not on screen.
                if(b != null) Press(b);
            }
            Thread.sleep(500);
        }
        // Ownership decides which set of checks applies, since either side may win.
        boolean bWon = sas.GetOwnerID() == me;
        Press(FindOnScreen("Continue"));
        assertNull(mCanvas.GetDialogBox());
        assertFalse(sas.IsUnderAttack());
        if(bWon)
        {
            // After a win the castle is the army's home, the player sees the whole battle, some of
            // the army survive, and the battle stays listed.
            assertSame(sas, army.GetHomeCastle());
            assertTrue(state.FindPlayerBattleState(me).CanSeeAll());
            assertTrue(army.GetCharacters().CountAliveCharacters() > 0);
            assertTrue(mClient.GetBattles().hasMoreElements());
        }
        else
        {
            // After a loss the army has no home and no battle remains.
            assertNull(army.GetHomeCastle());
            assertFalse(mClient.GetBattles().hasMoreElements());
        }
    }

    // selects the character in the battle view, with no menu up
    private void Select(RoninCharacter c)
    {
        ClickCell(c.GetPosition(), InputEvent.BUTTON3_MASK);
        ClickCell(c.GetPosition(), InputEvent.BUTTON3_MASK);
        ClickCell(c.GetPosition(), InputEvent.BUTTON1_MASK);
    }

    // selects a character of the player's that is offered the order at a
    // cell, clicks that cell and returns it
    private Point Offering(BattleState state, String order)
    {
        // Characters are tried in enumeration order and cells row by row, and the first match is
        // used; the ownership test comes first, so GetOrdersFor is asked only about the player's
        // characters.
        Enumeration e = state.GetCharacters().GetEnumeration();
        while(e.hasMoreElements())
        {
            RoninCharacter c = (RoninCharacter)e.nextElement();
            for(int y = 0; y < state.GetCastle().GetHeight(); y++)
                for(int x = 0; x < state.GetCastle().GetWidth(); x++)
                    if(c.GetOwnerID() == mClient.mPlayer.miID
                       && state.GetOrdersFor(c, x, y).Find(order) != null)
                    {
                        Select(c);
                        ClickCell(new Point(x, y), InputEvent.BUTTON1_MASK);
                        return new Point(x, y);
                    }
        }
        // Null when none of the player's characters is offered the order at any cell.
        return null;
    }

    private static RoninCharacter Nearest(BattleState state, RoninCharacter c)
    {
        RoninCharacter best = null;
        Enumeration e = state.GetCharacters().GetEnumeration();
        while(e.hasMoreElements())
        {
            RoninCharacter o = (RoninCharacter)e.nextElement();
            // A replacement must be strictly closer, so of two foes at the same distance the one
            // met first is kept.
            if(o.GetOwnerID() != c.GetOwnerID() && o.GetHitPoints() > 0
               && (best == null || c.GetDistance(o.GetPosition()) < c.GetDistance(best.GetPosition())))
                best = o;
        }
        // Null when no living foe remains.
        return best;
    }

    //------------------------------------------------------------------------
    @Test public void testHoverShowsInfo()
    {
        Rectangle r = mClient.FindCastle("Sasagacha").GetGadget().GetRect();
        // Only a move is sent, with no press, so the label must come from hovering alone.
        mCanvas.dispatchEvent(new MouseEvent(mCanvas, MouseEvent.MOUSE_MOVED, 0, 0, r.x + 5, r.y + 5, 0, false));
        assertNotNull(FindOnScreen("Sasagacha, held by Computer."));
    }

    //------------------------------------------------------------------------
    // Crew and Koku show their views, and Help asks the view on screen
    @Test public void testCrewKokuAndHelp()
    {
        // The player starts poor, and owning Sasagacha is enough to change that.
        assertTrue(mClient.mPlayer.IsPoor());
        mClient.FindCastle("Sasagacha").SetOwnerID(mClient.mPlayer.miID);
        assertFalse(mClient.mPlayer.IsPoor());
        String[] nav = { Client.NAV_CREW, Client.NAV_KOKU };
        for(int i = 0; i < nav.length; i++)
        {
            // Help is pressed while each view is up; its dialog must contain a label with that
            // view's name and close on OK.
            Press(FindOnScreen(nav[i]));
            Press(FindOnScreen(Client.NAV_HELP));
            assertNotNull(Find(mCanvas.GetDialogBox(), nav[i]));
            Press(FindOnScreen("OK"));
            assertNull(mCanvas.GetDialogBox());
        }
    }

    //------------------------------------------------------------------------
    // Continue only closes the quit frame; Quit ends the client and its window
    @Test public void testQuit()
    {
        // The canvas's frame is kept so the test can check afterwards that Quit disposed of it.
        Frame app = (Frame)mCanvas.getParent();
        for(int i = 0; i < 2; i++)
        {
            Press(FindOnScreen(Client.NAV_QUIT));
            Frame quit = FindQuitFrame();
            // The first pass presses Continue and the second Quit; after each one the quit frame
            // must be gone.
            Button b = FindButton(quit, i == 0 ? "Continue" : "Quit");
            // The ActionEvent is dispatched to the button itself rather than clicked on screen.
            b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
            assertFalse(quit.isDisplayable());
        }
        assertNull(mClient.mPlayer);
        assertFalse(app.isDisplayable());
        Client.ShutDownSystem();
        // No thread may still have RealtimeQueue in its stack once the system is shut down.
        assertFalse(Thread.getAllStackTraces().toString().contains("RealtimeQueue"));
    }

    private static Frame FindQuitFrame()
    {
        Frame[] frames = Frame.getFrames();
        // Only a QuitFrame that is showing counts; the result is null when there is none.
        for(int i = 0; i < frames.length; i++)
            if(frames[i] instanceof QuitFrame && frames[i].isShowing()) return frames[i];
        return null;
    }

    //------------------------------------------------------------------------
    // with no home, only Sasagacha is linked; a castle under attack is not
    @Test public void testNoAttackWithoutLink()
    {
        Castle kokushi = mClient.FindCastle("Kokushi"), sas = mClient.FindCastle("Sasagacha");
        Rectangle r = kokushi.GetGadget().GetRect();
        Click(r.x + 5, r.y + 5, InputEvent.BUTTON1_MASK);
        // Clicking Kokushi offers only Cancel.
        assertNotNull(FindOnScreen("Cancel"));
        assertNull(FindOnScreen("Attack"));
        assertNull(FindOnScreen("Move"));
        MapGadget map = mClient.GetClientGadget().GetMapGadget();
        // GetActions gives 1 for the current army and Sasagacha, and 0 once Sasagacha is under
        // attack.
        assertEquals(1, map.GetActions(map.mCurrentArmy, sas));
        sas.SetUnderAttack(true);
        assertEquals(0, map.GetActions(map.mCurrentArmy, sas));
    }

    //------------------------------------------------------------------------
    @Test public void testChatEchoes()
    {
        Gadget line = null;
        Gadget[] a = mClient.GetClientGadget().GetChildren();
        // The last TextLineGadget among the client gadget's direct children is the one used.
        for(int i = 0; i < a.length; i++) if(a[i] instanceof TextLineGadget) line = a[i];
        Press(line);
        String s = "hello\n";
        for(int i = 0; i < s.length(); i++)
            mCanvas.dispatchEvent(new KeyEvent(mCanvas, KeyEvent.KEY_TYPED, 0, 0,
                                               KeyEvent.VK_UNDEFINED, s.charAt(i)));
        assertNotNull(FindOnScreen("self: hello"));
        // Sending echoes "self: hello" and empties the line.
        assertEquals("", ((TextLineGadget)line).GetText());
    }

    //------------------------------------------------------------------------
    @Test public void testResetFromQuitFrame() throws Exception
    {
        Player old = mClient.mPlayer;
        MapGadget oldMap = mClient.GetClientGadget().GetMapGadget();
        Castle sas = mClient.FindCastle("Sasagacha");
        sas.SetOwnerID(old.miID);
        Press(FindOnScreen(Client.NAV_QUIT));
        Frame quit = FindQuitFrame();
        Button reset = FindButton(quit, "Reset");
        reset.dispatchEvent(new ActionEvent(reset, ActionEvent.ACTION_PERFORMED, "Reset"));
        assertFalse(quit.isDisplayable());
        // After Reset the asserts expect a new player and map, the new army current and shown on
        // that map, the old army's gadget not under it, Sasagacha back with the computer and no
        // dialog open.
        assertNotSame(old, mClient.mPlayer);
        MapGadget map = mClient.GetClientGadget().GetMapGadget();
        assertNotSame(oldMap, map);
        assertSame(mClient.mPlayer.GetArmy(), map.mCurrentArmy);
        assertSame(map, mClient.mPlayer.GetArmy().GetGadget().GetParent());
        assertNotSame(map, old.GetArmy().GetGadget().GetParent());
        assertEquals(EnemyPlayer.COMPUTER_ID, sas.GetOwnerID());
        assertNull(mCanvas.GetDialogBox());
    }

    private static Button FindButton(Container c, String label)
    {
        Component[] a = c.getComponents();
        for(int i = 0; i < a.length; i++)
        {
            // Depth first in component order; a nested container that holds a match is searched
            // twice, once to test and once to return the button.
            if(a[i] instanceof Button && ((Button)a[i]).getLabel().equals(label)) return (Button)a[i];
            if(a[i] instanceof Container && FindButton((Container)a[i], label) != null)
                return FindButton((Container)a[i], label);
        }
        // Null when no button carries the label.
        return null;
    }
}
