package dravanor.gawk;

import java.awt.Rectangle;

//------------------------------------------------------------------------
//
// Gadget - something drawn on a GuiCanvas that can hear mouse and key
//          events.
//
//------------------------------------------------------------------------
public class Gadget
{
    /** Listens for the events whose GuiEvent type bits are in iMask. */
    public void AddListener(GuiEventListener listener, int iMask) { throw new UnsupportedOperationException("issue 4"); }
    public Rectangle GetRect() { throw new UnsupportedOperationException("issue 4"); }
    public void SetPosition(int iX, int iY) { throw new UnsupportedOperationException("issue 4"); }
    public void SetDirty(boolean bDirty) { throw new UnsupportedOperationException("issue 4"); }
    public void SetTag(Object tag) { throw new UnsupportedOperationException("issue 4"); }
    public Object GetTag() { throw new UnsupportedOperationException("issue 4"); }
}
