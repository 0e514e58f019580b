package dravanor.ronin.gui;

import dravanor.gawk.ButtonGadget;
import dravanor.gawk.GuiEvent;
import dravanor.gawk.GuiEventListener;
import dravanor.gawk.LabelGadget;

import java.awt.Rectangle;

//------------------------------------------------------------------------
//
// MenuGadget - a small menu under a title; each item is a button whose
//              tag is its choice, heard by the menu's listener.
//
//------------------------------------------------------------------------
public class MenuGadget extends BoxGadget
{
    private GuiEventListener mListener;
    private int              miY;

    public MenuGadget(String title, GuiEventListener listener)
    {
        super(0, 0, 0, 0, 20);
        mListener = listener;
        LabelGadget label = new LabelGadget(title, RoninFont.GetNormal(), 6, 4, 1);
        Add(label);
        SetSize(label.GetRect().width + 12, 0);
        miY = 6 + label.GetRect().height;
    }

    //------------------------------------------------------------------------
    public void AddItem(String text, Object tag)
    {
        ButtonGadget b = new ButtonGadget(text, RoninFont.GetNormal(), 6, miY, 1);
        b.SetTag(tag);
        b.AddListener(mListener, GuiEvent.CLICK);
        Add(b);
        miY += b.GetRect().height + 2;
        SetSize(Math.max(mRect.width, b.GetRect().width + 12), miY + 4);
    }

    //------------------------------------------------------------------------
    // puts the menu at the point, kept inside the bounds
    public void Place(int iX, int iY, Rectangle bounds)
    {
        SetPosition(Math.max(0, Math.min(iX, bounds.width - mRect.width)),
                    Math.max(0, Math.min(iY, bounds.height - mRect.height)));
    }
}
