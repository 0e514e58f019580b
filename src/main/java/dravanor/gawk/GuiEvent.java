package dravanor.gawk;

//------------------------------------------------------------------------
//
// GuiEvent - miType is a bit mask of what happened; miX and miY are
//            relative to the gadget that hears it.
//
//------------------------------------------------------------------------
public class GuiEvent
{
    public static final int CLICK         = 0x04;
    public static final int SECOND_BUTTON = 0x08;
    public static final int MOUSE_ENTERED = 0x10;
    public static final int MOUSE_LEFT    = 0x20;
    public static final int MOUSE_MOVED   = 0x40;
    public static final int ENTER         = 0x80;   // Enter typed in a text line

    public int miType;
    public int miX;
    public int miY;

    public GuiEvent(int iType, int iX, int iY)
    {
        miType = iType;
        miX = iX;
        miY = iY;
    }
}
