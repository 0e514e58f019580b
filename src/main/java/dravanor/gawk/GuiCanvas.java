package dravanor.gawk;

import java.awt.Canvas;

//------------------------------------------------------------------------
//
// GuiCanvas - the AWT Canvas that draws a root gadget with a stack of
//             dialog boxes over it and routes mouse and keys to them.
//
//------------------------------------------------------------------------
public class GuiCanvas extends Canvas
{
    public GuiCanvas(Gadget root) { throw new UnsupportedOperationException("issue 4"); }
    public void SetRootGadget(Gadget root) { throw new UnsupportedOperationException("issue 4"); }
    public void PushDialogBox(Gadget box, boolean bModal) { throw new UnsupportedOperationException("issue 4"); }
    public void PopDialogBox(Gadget box) { throw new UnsupportedOperationException("issue 4"); }
    public void SetDirty(boolean bDirty) { throw new UnsupportedOperationException("issue 4"); }
    public void Update() { throw new UnsupportedOperationException("issue 4"); }
    public void StopUpdates() { throw new UnsupportedOperationException("issue 4"); }
}
