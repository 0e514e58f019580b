package dravanor.ronin.gui;

import dravanor.gawk.GuiFont;

public class RoninFont
{
    public static GuiFont GetCondensed() { throw new UnsupportedOperationException("issue 4"); }
}
