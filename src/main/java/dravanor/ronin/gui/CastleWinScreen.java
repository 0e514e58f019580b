/*
 * Builds a box that tells the player whether they took a castle or lost it. The box holds a title,
 * the castle's collage, one sentence and a Continue button, stacked top to bottom, with each
 * item's y taken from the bottom of the one above. The box's height is known only after the text
 * is wrapped, so the box starts at height 0 and is sized at the end, then centred over the parent.
 * Clicking Continue pops the box from its canvas and sends a CLICK event to the screen's own
 * listeners.
 */
package dravanor.ronin.gui;

import dravanor.gawk.ButtonGadget;
import dravanor.gawk.Gadget;
import dravanor.gawk.GuiEvent;
import dravanor.gawk.GuiEventListener;
import dravanor.gawk.ImageGadget;
import dravanor.gawk.LabelGadget;
import dravanor.ronin.castle.Castle;

//------------------------------------------------------------------------
//
// CastleWinScreen - tells who took the castle; closing it sends its
//                   listeners a CLICK event.
//
//------------------------------------------------------------------------
public class CastleWinScreen extends BoxGadget implements GuiEventListener
{
    private static final int WIDTH = 320;

    public CastleWinScreen(Castle castle, Gadget parent, boolean bWon)
    {
        // Height is 0 for now; the real height depends on the wrapped text and is set by SetSize
        // at the end.
        super(0, 0, WIDTH, 0, 30);
        String title = bWon ? "Victory!" : "Defeat!";
        String text = bWon ? "You have taken " + castle.mName + "."
                           : castle.mName + " is not yours: the enemy holds it.";
        Add(new LabelGadget(title, RoninFont.GetTitle(), 12, 10, 1));
        ImageGadget picture = new ImageGadget(castle.GetCollage(), 12, 0, 1);
        // The picture is built at a temporary x and moved afterwards, because its width is known
        // only once the gadget exists. It is centred horizontally and sits 16 pixels plus one
        // title-font height below the top.
        picture.SetPosition((WIDTH - picture.GetRect().width) / 2,
                            16 + RoninFont.GetTitle().GetHeight());
        Add(picture);
        // AddText returns the y below the last wrapped line; the button goes 8 pixels under that.
        int y = AddText(text, RoninFont.GetNormal(), 12,
                        picture.GetRect().y + picture.GetRect().height + 8, WIDTH - 24);
        ButtonGadget close = new ButtonGadget("Continue", RoninFont.GetNormal(), 0, y + 8, 1);
        close.SetPosition((WIDTH - close.GetRect().width) / 2, y + 8);
        close.AddListener(this, GuiEvent.CLICK);
        Add(close);
        // Total height is the text's bottom y, plus 8 above the button, plus the button, plus 8
        // below; for example y = 200 with a 20-pixel button gives 236.
        SetSize(WIDTH, y + 16 + close.GetRect().height);
        Centre(parent);
    }

    //------------------------------------------------------------------------
    // only the close button hears the mouse, not the screen's listeners
    public Gadget Find(int iX, int iY, int iType)
    {
        Gadget g = super.Find(iX, iY, iType);
        // Returning null for a hit on the box itself means clicks on its background reach no
        // gadget, so only children such as the button are found.
        return g == this ? null : g;
    }

    //------------------------------------------------------------------------
    public void HearEvent(Gadget sender, GuiEvent evt)
    {
        // A second event that arrives after the pop finds no canvas, so the listeners hear CLICK
        // only once.
        if(GetCanvas() == null) return;         // closed already
        GetCanvas().PopDialogBox(this);
        SendEvent(new GuiEvent(GuiEvent.CLICK, 0, 0));
    }
}
