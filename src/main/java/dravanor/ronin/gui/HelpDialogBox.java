package dravanor.ronin.gui;

import dravanor.gawk.Gadget;
import dravanor.gawk.GenericGadget;

public class HelpDialogBox extends GenericGadget
{
    public HelpDialogBox(int iX, int iY, int iZOrder, String title, String text, Gadget parent) { throw new UnsupportedOperationException("issue 4"); }
}
