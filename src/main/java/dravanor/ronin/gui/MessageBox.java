package dravanor.ronin.gui;

import dravanor.gawk.Gadget;

//------------------------------------------------------------------------
//
// MessageBox - a text centred over the parent, shown until it is popped.
//
//------------------------------------------------------------------------
public class MessageBox extends BoxGadget
{
    public MessageBox(int iX, int iY, int iZOrder, String text, Gadget parent)
    {
        super(iX, iY, 300, 0, iZOrder);
        SetSize(300, AddText(text, RoninFont.GetNormal(), 12, 12, 276) + 12);
        Centre(parent);
    }
}
