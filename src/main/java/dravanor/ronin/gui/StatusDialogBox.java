package dravanor.ronin.gui;

import dravanor.gawk.Gadget;
import dravanor.gawk.GenericGadget;
import dravanor.util.StatusBar;

public class StatusDialogBox extends GenericGadget implements StatusBar
{
    public StatusDialogBox(String text, Gadget parent) { throw new UnsupportedOperationException("issue 4"); }
    public void SetPercent(int iPercent) { throw new UnsupportedOperationException("issue 4"); }
}
