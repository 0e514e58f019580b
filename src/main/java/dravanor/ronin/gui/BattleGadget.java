/*
 * Draws a battle from the local player's point of view and turns mouse input into order commands.
 * Draw reads the state through the battle node, refreshes the player's known-area map, then paints
 * terrain, the cursor, the characters with their health bars, and then the arrows; it marks itself
 * dirty at the end, so painting keeps repeating. HearEvent routes mouse events: a map click goes
 * to Click, which either selects a character or opens a MenuGadget of orders. A pick from that
 * menu comes back through HearEvent and leaves as an OrderCommand. CreateBullet and
 * RemoveCharacter let callers add arrows and hide characters.
 */
package dravanor.ronin.gui;

import dravanor.gawk.Gadget;
import dravanor.gawk.GenericGadget;
import dravanor.gawk.GuiEvent;
import dravanor.gawk.GuiEventListener;
import dravanor.gawk.GuiFont;
import dravanor.graphics.SubImage;
import dravanor.graphics.TileMap;
import dravanor.ronin.Battle;
import dravanor.ronin.BattleState;
import dravanor.ronin.Client;
import dravanor.ronin.HelpProvider;
import dravanor.ronin.KnownAreaMap;
import dravanor.ronin.PlayerBattleState;
import dravanor.ronin.castle.Castle;
import dravanor.ronin.character.CharacterSet;
import dravanor.ronin.character.RoninCharacter;
import dravanor.ronin.order.Order;
import dravanor.ronin.order.OrderCommand;
import dravanor.ronin.order.OrderList;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.util.Enumeration;
import java.util.Vector;

//------------------------------------------------------------------------
//
// BattleGadget - the view of a castle battle: the castle's cells as the
//                local player knows them, the characters and the arrows
//                in flight. Click one of your characters to select it,
//                then a cell or a character for the orders it can do
//                there.
//
//------------------------------------------------------------------------
public class BattleGadget extends GenericGadget implements GuiEventListener, HelpProvider
{
    private Battle         mBattle;
    private Client         mClient;
    private Castle         mCastle;
    private TileMap        mMap;
    private SubImage       mSpotlight;
    private SubImage       mCursor;
    /**
     * The cell under the mouse, or null once the mouse has left the gadget.
     */
    private Point          mCursorCell;
    private RoninCharacter mSelected;
    private MenuGadget     mMenu;
    /**
     * The character the open menu was built for; its orders go to this one even if mSelected
     * changes meanwhile.
     */
    private RoninCharacter mMenuCharacter;
    /**
     * Characters in this list are never drawn, even when they are alive and visible.
     */
    private Vector         mRemoved = new Vector();
    private Vector         mBullets = new Vector();    // {from, to, start time}

    /**
     * Size of one cell in pixels; mouse pixels are divided by it, and cell indices are multiplied
     * by it.
     */
    private static final int CELL = 32;
    /**
     * An arrow's flight time in milliseconds; older arrows are dropped in Draw.
     */
    private static final long BULLET_TIME = 300;

    //------------------------------------------------------------------------
    public BattleGadget(TileMap map, Battle battle, Client client, int iWidth, int iHeight,
                        GuiFont font, Gadget parent)
    {
        super(0, 0, iWidth, iHeight, 0);
        mMap = map;
        mBattle = battle;
        mClient = client;
        mCastle = battle.GetCastle();
        // Spotlight and cursor images come from the castle's shared tile set.
        mSpotlight = Castle.GetTileSet().Find("Spotlight").GetSubImage();
        mCursor = Castle.GetTileSet().Find("Cursor").GetSubImage();
        // Mouse moves and the mouse leaving are heard too, so the cursor cell follows the mouse.
        AddListener(this, GuiEvent.CLICK | GuiEvent.SECOND_BUTTON | GuiEvent.MOUSE_LEFT | GuiEvent.MOUSE_MOVED);
    }

    //------------------------------------------------------------------------
    public void CreateBullet(Point from, Point to)
    {
        // The Points are copied, so later changes to the caller's Points do not move the arrow.
        mBullets.addElement(new Object[] { new Point(from), new Point(to),
                                           Long.valueOf(System.currentTimeMillis()) });
        SetDirty(true);
    }

    public void RemoveCharacter(RoninCharacter character)
    {
        mRemoved.addElement(character);
        // Dropping the selection stops further orders from being offered for a removed character.
        if(mSelected == character) mSelected = null;
        SetDirty(true);
    }

    private BattleState GetState() { return mBattle.mBattleNode.GetBattleState(); }

    //------------------------------------------------------------------------
    public void Help()
    {
        GetCanvas().PushDialogBox(new HelpDialogBox(0, 0, 0, "The battle",
            "Take the castle by defeating its Daimyo or all of its defenders. Click one "
            + "of your characters to select it, then click a cell or a character: a menu "
            + "offers what your character can do there (walk, swim, climb, strike, open "
            + "a gate, burn...). The right button drops the selection. Cells you saw "
            + "before but cannot see now are blue; cells never seen are black.",
            mClient.GetClientGadget()), true);
    }

    //------------------------------------------------------------------------
    public void HearEvent(Gadget sender, GuiEvent evt)
    {
        // Events from any gadget other than this one come from the menu's items; the tag is the
        // chosen Order, or null for Cancel.
        if(sender != this)                      // an order from the menu
        {
            // The character is taken before the menu is removed, and the command goes out under
            // its ID.
            RoninCharacter c = mMenuCharacter;
            RemoveMenu();
            if(sender.GetTag() != null)
                mBattle.mBattleNode.HandleCommand(new OrderCommand(c.GetID(), (Order)sender.GetTag()));
            return;
        }
        // Pixels become cell indices by integer division; for example, x = 70 gives cell 2.
        int x = evt.miX / CELL, y = evt.miY / CELL;
        // Only one branch runs: a move sets the cursor cell, leaving clears it, and any other
        // press with a menu open only closes the menu. The right button drops the selection, and a
        // click inside the map goes to Click.
        if(evt.miType == GuiEvent.MOUSE_MOVED) mCursorCell = new Point(x, y);
        else if(evt.miType == GuiEvent.MOUSE_LEFT) mCursorCell = null;
        else if(mMenu != null) RemoveMenu();
        else if(evt.miType == GuiEvent.SECOND_BUTTON) mSelected = null;
        else if(x < mMap.GetWidth() && y < mMap.GetHeight()) Click(x, y, evt);
        SetDirty(true);
    }

    //------------------------------------------------------------------------
    // selects one of the player's characters, or offers the selected one's
    // orders at the cell
    private void Click(int x, int y, GuiEvent evt)
    {
        BattleState state = GetState();
        // The character map holds a character ID per cell, with Integer.MIN_VALUE for an empty
        // cell.
        int iID = state.GetCharacterMap()[y][x];
        RoninCharacter c = iID == Integer.MIN_VALUE ? null
            : state.GetCharacters().FindCharacter(iID);
        // Clicking another of your own living characters selects it. Clicking the selected one, an
        // enemy or a dead character falls through and asks for orders at that cell.
        if(c != null && c != mSelected && c.GetOwnerID() == mClient.mPlayer.miID
           && c.GetHitPoints() > 0)
        {
            mSelected = c;
            return;
        }
        // With nothing selected, or a dead selection, a click does nothing.
        if(mSelected == null || mSelected.GetHitPoints() <= 0) return;
        OrderList orders = state.GetOrdersFor(mSelected, x, y);
        // If no order applies at that cell, no menu is shown.
        if(orders.GetLength() == 0) return;
        MenuGadget menu = new MenuGadget(mSelected.GetName(), this);
        Enumeration e = orders.GetEnumeration();
        while(e.hasMoreElements())
        {
            Order o = (Order)e.nextElement();
            menu.AddItem(o.GetName(), o);
        }
        // Cancel has a null tag, so HearEvent closes the menu and sends nothing.
        menu.AddItem("Cancel", null);
        // The menu is placed at the click, inside this gadget's rectangle.
        menu.Place(evt.miX, evt.miY, mRect);
        mMenuCharacter = mSelected;
        mMenu = menu;
        Add(menu);
    }

    private void RemoveMenu()
    {
        if(mMenu != null) Remove(mMenu);
        mMenu = null;
    }

    //------------------------------------------------------------------------
    public void Draw(Graphics g)
    {
        BattleState state = GetState();
        int iMe = mClient.mPlayer.miID;
        PlayerBattleState pbs = state.FindPlayerBattleState(iMe);
        KnownAreaMap known = pbs.GetKnownAreaMap();
        boolean bAll = pbs.CanSeeAll();
        CharacterSet chars = state.GetCharacters();
        // Unless the player sees everything, the known-area map is refreshed from where the
        // characters stand now, before the cells are drawn.
        if(!bAll) known.Update(chars, iMe);

        g.setColor(Color.black);
        // Cells that are never seen are skipped below, so they keep this black.
        g.fillRect(0, 0, mRect.width, mRect.height);
        for(int y = 0; y < mMap.GetHeight(); y++)
        {
            for(int x = 0; x < mMap.GetWidth(); x++)
            {
                // A visible cell is drawn normally; a known cell that is out of sight now gets the
                // blue image.
                boolean bSeen = bAll || known.IsVisible(x, y);
                if(!bSeen && !known.IsKnown(x, y)) continue;
                SubImage si;
                // Active terrain, such as doors and fire, chooses its image per cell, so its
                // current state shows.
                if(mCastle.IsActiveTerrain(x, y))
                    si = bSeen ? mCastle.GetActiveTerrain(x, y).GetSubImage(x, y)
                               : mCastle.GetActiveTerrain(x, y).GetBlueSubImage(x, y);
                else
                    si = bSeen ? mCastle.GetTerrain(x, y).GetSubImage()
                               : mCastle.GetTerrain(x, y).GetBlueSubImage();
                si.Draw(g, x * CELL, y * CELL, null);
            }
        }
        // The field is read into a local once, so a mouse event clearing it cannot make it null
        // between the test and the draw.
        Point cursor = mCursorCell;
        if(cursor != null) mCursor.Draw(g, cursor.x * CELL, cursor.y * CELL, null);

        Enumeration e = chars.GetEnumeration();
        while(e.hasMoreElements())
        {
            RoninCharacter c = (RoninCharacter)e.nextElement();
            Point p = c.GetPosition();
            // Dead characters, removed ones and those on cells the player cannot see now are not
            // drawn.
            if(c.GetHitPoints() <= 0 || mRemoved.contains(c)
               || !(bAll || known.IsVisible(p.x, p.y))) continue;
            int px = p.x * CELL, py = p.y * CELL;
            // The spotlight goes under the animation; the white frame goes over it.
            if(c == mSelected) mSpotlight.Draw(g, px, py, null);
            c.GetAnimation().Draw(g, px, py, null);
            g.setColor(Color.white);
            if(c == mSelected) g.drawRect(px, py, CELL - 1, CELL - 1);
            g.setColor(Color.red);
            // The red bar is the full width, 28 pixels, and the coloured part covers it from the
            // left.
            g.fillRect(px + 2, py, CELL - 4, 3);
            g.setColor(c.GetOwnerID() == iMe ? Color.green : Color.yellow);
            // Green for your own characters and yellow for others. For example, 30 of 60 hit
            // points gives 28 * 30 / 60 = 14 pixels; Math.max keeps a zero maximum from dividing
            // by zero.
            g.fillRect(px + 2, py, (CELL - 4) * c.GetHitPoints() / Math.max(1, c.GetMaxHitPoints()), 3);
        }

        long lNow = System.currentTimeMillis();
        // The arrows are iterated from a copy, so expired ones can be removed from mBullets during
        // the loop.
        Object[] bullets = new Object[mBullets.size()];
        mBullets.copyInto(bullets);
        g.setColor(Color.white);
        for(int i = 0; i < bullets.length; i++)
        {
            Object[] b = (Object[])bullets[i];
            long lAge = lNow - ((Long)b[2]).longValue();
            // An arrow 300 ms old or more is removed and not drawn.
            if(lAge >= BULLET_TIME)
            {
                mBullets.removeElement(b);
                continue;
            }
            Point from = (Point)b[0], to = (Point)b[1];
            // Straight-line interpolation in long arithmetic. From cell (2,3) to (6,3) at 150 ms:
            // bx = 64 + 4 * 32 * 150 / 300 = 128, which is the start of cell 4.
            int bx = (int)(from.x * CELL + (to.x - from.x) * CELL * lAge / BULLET_TIME);
            int by = (int)(from.y * CELL + (to.y - from.y) * CELL * lAge / BULLET_TIME);
            // A 5-pixel dot, centred in the cell by the CELL / 2 - 2 offset.
            g.fillOval(bx + CELL / 2 - 2, by + CELL / 2 - 2, 5, 5);
        }
        // Children such as the menu are drawn last, so they sit on top of the map.
        super.Draw(g);
        SetDirty(true);                         // the characters move on their own
    }
}
