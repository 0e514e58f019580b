/*
 * Lays out the game screen as one swappable view above a row of navigation buttons at NAV_Y, with
 * a message label and a chat line below the row. Every button carries a tag, and HearEvent
 * dispatches on that tag, switching views through ShowView, which removes the current view before
 * adding the next. Each battle adds a view plus a button tagged with that view; the two are kept
 * at matching indexes in two vectors, and RemoveCastle drops both and lays out the button row
 * again. Reset rebuilds the map for the client's player, while the crew and koku views are made
 * once in the constructor.
 */
package dravanor.ronin.gui;

import dravanor.gawk.ButtonGadget;
import dravanor.gawk.Gadget;
import dravanor.gawk.GenericGadget;
import dravanor.gawk.GuiEvent;
import dravanor.gawk.GuiEventListener;
import dravanor.gawk.LabelGadget;
import dravanor.gawk.TextLineGadget;
import dravanor.ronin.Battle;
import dravanor.ronin.Client;
import dravanor.ronin.HelpProvider;
import dravanor.ronin.QuitFrame;
import dravanor.ronin.castle.Castle;

import java.awt.Graphics;
import java.util.Vector;

//------------------------------------------------------------------------
//
// ClientGadget - the game screen: one view (the map, the crew, the koku
//                or a battle) over the nav bar, the message line and the
//                chat line.
//
//------------------------------------------------------------------------
public class ClientGadget extends GenericGadget implements GuiEventListener
{
    private Client         mClient;
    private MapGadget      mMapGadget;
    private TroopsGadget   mTroopsGadget;
    private TroopsGadget   mKokuGadget;
    private Gadget         mView;
    /**
     * Battle views and their nav buttons, matched by index: the button at index i belongs to the
     * view at index i.
     */
    private Vector         mBattleViews = new Vector();
    private Vector         mBattleButtons = new Vector();
    /**
     * The x where the next nav button goes; it grows by each button's width plus a 4-pixel gap.
     */
    private int            miNavX;
    private LabelGadget    mMessage;
    private TextLineGadget mChat;

    public static final int VIEW_HEIGHT = 400;
    public static final int BATTLE_HEIGHT = 384;
    /**
     * The nav row sits 2 pixels below the 400-pixel view; the message label goes at +28 and the
     * chat line at +50.
     */
    private static final int NAV_Y = 402;

    //------------------------------------------------------------------------
    public ClientGadget(int iWidth, int iHeight, Client client)
    {
        super(0, 0, iWidth, iHeight, 0);
        mClient = client;
        String[] nav = { Client.NAV_QUIT, Client.NAV_HELP, Client.NAV_CREW,
                         Client.NAV_MAP, Client.NAV_KOKU };
        miNavX = 4;
        // Each nav button's tag is the same Client constant as its label, so the identity
        // comparisons in HearEvent match it.
        for(int i = 0; i < nav.length; i++) AddNavButton(nav[i], nav[i]);
        mMessage = new LabelGadget("", RoninFont.GetNormal(), 6, NAV_Y + 28, 1);
        Add(mMessage);
        LabelGadget say = new LabelGadget("Say:", RoninFont.GetNormal(), 6, NAV_Y + 52, 1);
        Add(say);
        mChat = new TextLineGadget(RoninFont.GetNormal(), 40, NAV_Y + 50, iWidth - 46, 1);
        mChat.AddListener(this, GuiEvent.ENTER);
        Add(mChat);
        // Keyboard input goes to the chat line.
        client.GetGuiCanvas().SetKeyGadget(mChat);
        mTroopsGadget = new TroopsGadget(iWidth, VIEW_HEIGHT, client, false);
        mKokuGadget = new TroopsGadget(iWidth, VIEW_HEIGHT, client, true);
        // Reset creates the map gadget and makes it the current view, so the screen opens on the
        // map.
        Reset(client);
    }

    //------------------------------------------------------------------------
    private ButtonGadget AddNavButton(String text, Object tag)
    {
        ButtonGadget b = new ButtonGadget(text, RoninFont.GetNormal(), miNavX, NAV_Y, 1);
        b.SetTag(tag);
        b.AddListener(this, GuiEvent.CLICK);
        Add(b);
        // The x advances by the button's width plus a 4-pixel gap; for example, a 60-pixel button
        // at x=4 puts the next button at 68.
        miNavX += b.GetRect().width + 4;
        return b;
    }

    //------------------------------------------------------------------------
    private synchronized void ShowView(Gadget view)
    {
        // Only the current view is a child, so the old view is removed first and two views never
        // overlap.
        if(mView != null) Remove(mView);
        mView = view;
        Add(view);
    }

    public void ShowMap() { ShowView(mMapGadget); }
    public void ShowTroops() { ShowView(mTroopsGadget); }
    public MapGadget GetMapGadget() { return mMapGadget; }
    public void SetMessage(String s) { mMessage.SetText(s); }

    //------------------------------------------------------------------------
    // a fresh map for the client's (new) player
    public void Reset(Client client)
    {
        // The new MapGadget replaces the old reference. ShowMap then removes whichever view was
        // current, the old map included, and shows the new one.
        mMapGadget = new MapGadget(mRect.width, VIEW_HEIGHT, client);
        ShowMap();
    }

    //------------------------------------------------------------------------
    public synchronized void AddBattle(Battle battle)
    {
        // The battle builds its own gadget at BATTLE_HEIGHT, which is a little under VIEW_HEIGHT,
        // using the condensed font.
        battle.CreateGadget(mRect.width, BATTLE_HEIGHT, RoninFont.GetCondensed());
        mBattleViews.addElement(battle.GetGadget());
        // The button is labelled with the castle's name and tagged with the battle gadget itself;
        // the last branch of HearEvent shows that gadget.
        mBattleButtons.addElement(AddNavButton(battle.GetCastle().mName, battle.GetGadget()));
        ShowView(battle.GetGadget());
    }

    //------------------------------------------------------------------------
    public synchronized void RemoveCastle(Castle castle)
    {
        for(int i = 0; i < mBattleViews.size(); i++)
        {
            Gadget view = (Gadget)mBattleViews.elementAt(i);
            // Views are matched to the castle by their tag, and only the first match is removed
            // before the method returns.
            if(view.GetTag() != castle) continue;
            // Switching to the map first keeps the removed view from staying on screen.
            if(mView == view) ShowMap();
            mBattleViews.removeElementAt(i);
            Remove((Gadget)mBattleButtons.elementAt(i));
            mBattleButtons.removeElementAt(i);
            // Every ButtonGadget child is moved, in GetChildren order, starting again from x=4,
            // which closes the gap left by the removed button.
            miNavX = 4;                         // lay the nav bar out again
            Gadget[] a = GetChildren();
            for(int j = 0; j < a.length; j++)
            {
                if(!(a[j] instanceof ButtonGadget)) continue;
                a[j].SetPosition(miNavX, NAV_Y);
                miNavX += a[j].GetRect().width + 4;
            }
            return;
        }
    }

    //------------------------------------------------------------------------
    public void HearEvent(Gadget sender, GuiEvent evt)
    {
        // Tags are compared by identity: first the nav constants, then any Gadget tag set by a
        // battle button.
        Object tag = sender.GetTag();
        if(sender == mChat)
        {
            String s = mChat.GetText();
            mChat.SetText("");
            if(s.length() > 0) mClient.SendChat(s);
        }
        else if(tag == Client.NAV_QUIT) new QuitFrame(mClient);
        else if(tag == Client.NAV_HELP)
        {
            // Help works only for views that implement HelpProvider; for any other view the button
            // does nothing.
            if(mView instanceof HelpProvider) ((HelpProvider)mView).Help();
        }
        else if(tag == Client.NAV_CREW) ShowTroops();
        else if(tag == Client.NAV_MAP) ShowMap();
        else if(tag == Client.NAV_KOKU) ShowView(mKokuGadget);
        else if(tag instanceof Gadget) ShowView((Gadget)tag);
    }

    //------------------------------------------------------------------------
    public void Draw(Graphics g)
    {
        // The whole screen is filled with the box background before the children draw, so the area
        // around the nav row is painted too.
        g.setColor(BoxGadget.BG_COLOR);
        g.fillRect(0, 0, mRect.width, mRect.height);
        super.Draw(g);
    }
}
