/*
 * Shows the title screen: a tiled background, the game's name and a loading box, whose StatusBar
 * is handed out through GetStatusBar. NotifyDoneLoading swaps the loading box for a centred start
 * button. The first click on that button tells the client to start the game, and mbStarted makes
 * every later click do nothing.
 */
package dravanor.ronin.gui;

import dravanor.gawk.ButtonGadget;
import dravanor.gawk.Gadget;
import dravanor.gawk.GenericGadget;
import dravanor.gawk.GuiEvent;
import dravanor.gawk.GuiEventListener;
import dravanor.gawk.GuiFont;
import dravanor.gawk.LabelGadget;
import dravanor.ronin.Client;
import dravanor.util.ExceptionManager;
import dravanor.util.ResourceManager;
import dravanor.util.StatusBar;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.net.MalformedURLException;

//------------------------------------------------------------------------
//
// GameIntroGadget - the title screen: it shows the load progress, then
//                   a button that starts the game.
//
//------------------------------------------------------------------------
public class GameIntroGadget extends GenericGadget implements GuiEventListener
{
    private Client          mClient;
    private StatusDialogBox mStatus;
    private Image           mBackground;
    private boolean         mbStarted;

    public GameIntroGadget(int iWidth, int iHeight, Client client)
    {
        super(0, 0, iWidth, iHeight, 0);
        mClient = client;
        try
        {
            // A malformed resource path is passed to ExceptionManager and leaves mBackground null.
            mBackground = ResourceManager.GetRM().GetImage("ui/wallpaper/umberbg.gif", true);
        }
        catch(MalformedURLException e)
        {
            ExceptionManager.HandleException(e);
        }
        LabelGadget title = new LabelGadget("Ronin", new GuiFont("Serif", Font.BOLD, 48), 0, 0, 1);
        // The title is centred horizontally, a quarter of the way down the screen.
        title.SetPosition((iWidth - title.GetRect().width) / 2, iHeight / 4);
        title.SetColor(BoxGadget.BG_COLOR);
        Add(title);
        mStatus = new StatusDialogBox("Loading...", this);
        Add(mStatus);
    }

    public StatusBar GetStatusBar() { return mStatus; }

    //------------------------------------------------------------------------
    public void NotifyDoneLoading()
    {
        ButtonGadget start = new ButtonGadget("Start the game", RoninFont.GetTitle(), 0, 0, 1);
        start.SetPosition((mRect.width - start.GetRect().width) / 2,
                          (mRect.height - start.GetRect().height) / 2);
        start.AddListener(this, GuiEvent.CLICK);
        // The status box is removed in the same call that adds the button, so the two never show
        // together.
        Remove(mStatus);
        Add(start);
    }

    public void HearEvent(Gadget sender, GuiEvent evt)
    {
        // Guards against a double click starting the game twice.
        if(mbStarted) return;
        mbStarted = true;
        mClient.NotifyStartGame();
    }

    //------------------------------------------------------------------------
    public void Draw(Graphics g)
    {
        // Tiles the image across the gadget, for example 7 columns by 6 rows for a 100x80 image on
        // a 640x480 area. AWT gives -1 for a size that is not yet known, and the iW > 0 and iH > 0
        // tests then skip the loops instead of stepping by zero or less.
        int iW = mBackground.getWidth(null), iH = mBackground.getHeight(null);
        for(int y = 0; iH > 0 && y < mRect.height; y += iH)
            for(int x = 0; iW > 0 && x < mRect.width; x += iW)
                g.drawImage(mBackground, x, y, null);
        super.Draw(g);
    }
}
