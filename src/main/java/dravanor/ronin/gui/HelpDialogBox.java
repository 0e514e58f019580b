/*
 * Builds a fixed-width dialog with a title, wrapped body text and an OK button below it, sized to
 * fit and centred over a parent. Clicking OK pops the dialog from its canvas. MapGadget and
 * TroopsGadget push it to show their help.
 */
package dravanor.ronin.gui;

import dravanor.gawk.ButtonGadget;
import dravanor.gawk.Gadget;
import dravanor.gawk.GuiEvent;
import dravanor.gawk.GuiEventListener;
import dravanor.gawk.LabelGadget;

//------------------------------------------------------------------------
//
// HelpDialogBox - a title and a text, centred over the parent; its OK
//                 button pops it.
//
//------------------------------------------------------------------------
public class HelpDialogBox extends BoxGadget implements GuiEventListener
{
    private static final int WIDTH = 400;

    public HelpDialogBox(int iX, int iY, int iZOrder, String title, String text, Gadget parent)
    {
        super(iX, iY, WIDTH, 0, iZOrder);
        Add(new LabelGadget(title, RoninFont.GetTitle(), 12, 10, 1));
        // The text starts under the title line, 16 pixels plus the title font's height from the
        // top. AddText returns the y below the last wrapped line.
        int y = AddText(text, RoninFont.GetNormal(), 12,
                        16 + RoninFont.GetTitle().GetHeight(), WIDTH - 24);
        ButtonGadget ok = new ButtonGadget("OK", RoninFont.GetNormal(), 0, y + 8, 1);
        ok.SetPosition((WIDTH - ok.GetRect().width) / 2, y + 8);
        ok.AddListener(this, GuiEvent.CLICK);
        Add(ok);
        // The height is known only now: the text's bottom, plus 8 above OK, plus OK's height, plus
        // 8 below.
        SetSize(WIDTH, y + 16 + ok.GetRect().height);
        Centre(parent);
    }

    public void HearEvent(Gadget sender, GuiEvent evt)
    {
        // The canvas check skips the pop when the box is no longer on a canvas.
        if(GetCanvas() != null) GetCanvas().PopDialogBox(this);
    }
}
