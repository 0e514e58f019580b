/*
 * Draws the campaign map and turns menu choices into movement orders for the player's army. The
 * castle and army gadgets are children of the map, and Draw paints the background and the links
 * from the client's castle graph beneath them. GetActions gives the order codes that fit a target,
 * and SetTargetMenu turns those codes into a MenuGadget whose items are tagged with them.
 * HearEvent closes the menu and passes the chosen code, together with the remembered target, to
 * DoOrder, which sets the current army's destination. SetInfoGadget shows a short description of a
 * castle or an army.
 */
package dravanor.ronin.gui;

import dravanor.gawk.Gadget;
import dravanor.gawk.GenericGadget;
import dravanor.gawk.GuiEvent;
import dravanor.gawk.GuiEventListener;
import dravanor.ronin.Army;
import dravanor.ronin.Client;
import dravanor.ronin.HelpProvider;
import dravanor.ronin.Player;
import dravanor.ronin.castle.Castle;
import dravanor.util.ExceptionManager;
import dravanor.util.ResourceManager;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.net.MalformedURLException;
import java.util.Enumeration;

//------------------------------------------------------------------------
//
// MapGadget - the map of castles and armies. A target is a Castle or an
//             Army; the actions are order codes OR'ed together:
//             ORDER_CASTLE sends the army to a castle, ORDER_ARMY to an army.
//
//------------------------------------------------------------------------
public class MapGadget extends GenericGadget implements GuiEventListener, HelpProvider
{
    public Object mCurrentTarget;
    public Army mCurrentArmy;
    /**
     * True while the menu from SetTargetMenu is added; RemoveTargetMenu clears it.
     */
    public boolean mbTargetMenuUp;

    private Client     mClient;
    private Image      mBackground;
    private BoxGadget  mInfoGadget;
    private MenuGadget mTargetMenu;
    /**
     * The target the open menu acts on; HearEvent reads it when a choice comes in.
     */
    private Object     mMenuTarget;

    /**
     * The codes are bit flags, so one actions value can hold both: 1 | 16 = 17 would offer both
     * Move/Attack and Go to.
     */
    public static final int ORDER_CASTLE = 1;
    public static final int ORDER_ARMY = 16;

    //------------------------------------------------------------------------
    public MapGadget(int iWidth, int iHeight, Client client)
    {
        super(0, 0, iWidth, iHeight, 0);
        mClient = client;
        try
        {
            mBackground = ResourceManager.GetRM().GetImage("Map/map.gif", true);
        }
        catch(MalformedURLException e)
        {
            ExceptionManager.HandleException(e);
        }
        Enumeration e = client.mCastles.elements();
        while(e.hasMoreElements())
        {
            Add(((Castle)e.nextElement()).GetGadget());
        }
        // The player's own army is the one that orders go to.
        mCurrentArmy = client.mPlayer.GetArmy();
        AddArmy(mCurrentArmy);
        // Listening to itself lets HearEvent see clicks that land on no child; for those, the
        // sender is the map itself.
        AddListener(this, GuiEvent.CLICK | GuiEvent.SECOND_BUTTON);
    }

    //------------------------------------------------------------------------
    public void AddArmy(Army army)
    {
        Add(army.GetGadget());
        // Each army has two child gadgets, its marker and its owner's name, and RemoveArmy takes
        // both away.
        Add(army.GetOwnerNameGadget());
    }

    public void RemoveArmy(Army army, Object unused)
    {
        Remove(army.GetGadget());
        Remove(army.GetOwnerNameGadget());
        // Clears the info box if it was describing the army being removed.
        if(mCurrentTarget == army) SetInfoGadget(null);
    }

    //------------------------------------------------------------------------
    private String OwnerName(int iID)
    {
        Player p = mClient.GetPlayer(iID);
        // An owner that GetPlayer does not know may still be the enemy, which is checked by ID; if
        // neither matches, the name is "nobody".
        if(p == null && mClient.mEnemy != null && mClient.mEnemy.miID == iID) p = mClient.mEnemy;
        return p == null ? "nobody" : p.mName;
    }

    //------------------------------------------------------------------------
    // shows what the target is, in the map's lower left corner
    public void SetInfoGadget(Object target)
    {
        // The previous box is always dropped first, so a target that is neither a Castle nor an
        // Army, null included, just clears the info.
        if(mInfoGadget != null) Remove(mInfoGadget);
        mInfoGadget = null;
        String text;
        if(target instanceof Castle)
        {
            Castle c = (Castle)target;
            text = c.mName + ", held by " + OwnerName(c.GetOwnerID())
                + (c.IsUnderAttack() ? ", under attack." : ".");
        }
        else if(target instanceof Army)
        {
            Army a = (Army)target;
            text = "The army of " + a.GetOwner().mName + ": "
                + a.GetCharacters().CountAliveCharacters() + " troops.";
        }
        else return;
        mInfoGadget = new BoxGadget(4, 0, 260, 0, 10);
        // AddText returns the y under the wrapped text, and adding 6 gives the bottom margin; for
        // example, text ending at 42 makes the box 48 tall.
        mInfoGadget.SetSize(260, mInfoGadget.AddText(text, RoninFont.GetNormal(), 8, 6, 244) + 6);
        // The box is anchored 4 pixels above the map's bottom, which needs the height that was set
        // on the line before.
        mInfoGadget.SetPosition(4, mRect.height - mInfoGadget.GetRect().height - 4);
        Add(mInfoGadget);
    }

    //------------------------------------------------------------------------
    public int GetActions(Army army, Object target)
    {
        // With no army there are no actions.
        if(army == null) return 0;
        if(target instanceof Castle)
        {
            Castle c = (Castle)target;
            // A castle offers ORDER_CASTLE if the army can either move there or attack it; the
            // menu later picks the label from who owns the castle.
            return army.CanMoveTo(c) || army.CanAttack(c) ? ORDER_CASTLE : 0;
        }
        // Another army gives ORDER_ARMY; the army itself, null or any other target gives 0.
        return target instanceof Army && target != army ? ORDER_ARMY : 0;
    }

    //------------------------------------------------------------------------
    public void SetTargetMenu(int iActions, Object target, int iX, int iY)
    {
        // Only one menu is shown at a time.
        RemoveTargetMenu();
        // The target must be a Castle or an Army; anything else fails the cast to Army.
        String name = target instanceof Castle ? ((Castle)target).mName
            : "The army of " + ((Army)target).GetOwner().mName;
        MenuGadget menu = new MenuGadget(name, this);
        if((iActions & ORDER_CASTLE) != 0)
        {
            // ORDER_CASTLE assumes a castle target. A castle the player holds gets "Move", and any
            // other gets "Attack"; both items send the same code.
            boolean bOwn = ((Castle)target).GetOwnerID() == mClient.mPlayer.miID;
            menu.AddItem(bOwn ? "Move" : "Attack", Integer.valueOf(ORDER_CASTLE));
        }
        if((iActions & ORDER_ARMY) != 0)
        {
            menu.AddItem("Go to", Integer.valueOf(ORDER_ARMY));
        }
        // "Cancel" carries code 0, which DoOrder ignores.
        menu.AddItem("Cancel", Integer.valueOf(0));
        // Place clamps the menu inside the map's own width and height.
        menu.Place(iX, iY, mRect);
        mTargetMenu = menu;
        mMenuTarget = target;
        mbTargetMenuUp = true;
        Add(menu);
    }

    public void RemoveTargetMenu()
    {
        if(mTargetMenu != null) Remove(mTargetMenu);
        mTargetMenu = null;
        mbTargetMenuUp = false;
    }

    //------------------------------------------------------------------------
    public void DoOrder(int iCode, Object target)
    {
        // Orders always go to mCurrentArmy.
        Army army = mCurrentArmy;
        if(army == null) return;
        // The code and the target type must agree; any other pair, Cancel's 0 included, does
        // nothing.
        if(iCode == ORDER_CASTLE && target instanceof Castle)
        {
            // new Point copies the position, so a later change to the castle's Point object does
            // not move the destination.
            army.SetDestination(new Point(((Castle)target).GetMapPosition()));
            army.SetDestinationCastle((Castle)target);
        }
        else if(iCode == ORDER_ARMY && target instanceof Army)
        {
            army.SetDestination(new Point(((Army)target).GetPosition()));
            // Following an army clears any destination castle.
            army.SetDestinationCastle(null);
        }
    }

    //------------------------------------------------------------------------
    // a menu choice, or a click on the bare map (which closes the menu)
    public void HearEvent(Gadget sender, GuiEvent evt)
    {
        // Every event closes the menu, but only a menu button gives an order.
        Object target = mMenuTarget;
        RemoveTargetMenu();
        // Menu button tags are the Integers set by SetTargetMenu. A click on the bare map has the
        // map itself as sender and orders nothing.
        if(sender != this && sender.GetTag() != null)
        {
            DoOrder(((Integer)sender.GetTag()).intValue(), target);
        }
    }

    //------------------------------------------------------------------------
    public void Help()
    {
        // The help box is centred over the whole client screen, not just the map.
        GetCanvas().PushDialogBox(new HelpDialogBox(0, 0, 0, "The map",
            "Your army's flag is yellow. Click a castle or another army to see "
            + "what your army can do there. An army attacks a castle linked to its "
            + "home (the first one, Sasagacha, needs no link) that is not under attack, "
            + "and moves to the castles you hold. Hold the mouse over a castle or "
            + "army to learn more about it.", mClient.GetClientGadget()), true);
    }

    //------------------------------------------------------------------------
    // the background and the links between the castles under the gadgets
    public void Draw(Graphics g)
    {
        if(mBackground != null) g.drawImage(mBackground, 0, 0, mRect.width, mRect.height, null);
        g.setColor(BoxGadget.EDGE_COLOR);
        for(int i = 0; i < mClient.mCastles.size(); i++)
        {
            Castle a = (Castle)mClient.mCastles.elementAt(i);
            Enumeration e = mClient.mCastleGraph.GetLinks(a);
            while(e.hasMoreElements())
            {
                Castle b = (Castle)e.nextElement();
                // Skipping a castle that comes earlier in mCastles draws a link listed from both
                // ends only once: castles 0 and 3, linked both ways, draw one line, from castle 0.
                if(mClient.mCastles.indexOf(b) < i) continue;     // drawn from b
                Rectangle ra = a.GetGadget().GetRect(), rb = b.GetGadget().GetRect();
                // Lines join the centres of the castle gadgets' rectangles.
                g.drawLine(ra.x + ra.width / 2, ra.y + ra.height / 2,
                           rb.x + rb.width / 2, rb.y + rb.height / 2);
            }
        }
        // Children are drawn after the lines, so castles and armies sit on top of them.
        super.Draw(g);
    }
}
