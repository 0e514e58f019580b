package dravanor.ronin.gui;

import dravanor.gawk.Gadget;
import dravanor.gawk.GenericGadget;

public class MessageBox extends GenericGadget
{
    public MessageBox(int iX, int iY, int iZOrder, String text, Gadget parent) { throw new UnsupportedOperationException("issue 4"); }
}
