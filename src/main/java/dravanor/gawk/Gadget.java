package dravanor.gawk;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

//------------------------------------------------------------------------
//
// Gadget - something drawn on a GuiCanvas that can hear mouse and key
//          events. Its rect is relative to the gadget holding it.
//
//------------------------------------------------------------------------
public class Gadget
{
    protected Rectangle     mRect = new Rectangle();
    protected int           miZOrder;
    protected Object        mTag;
    protected GenericGadget mParent;
    GuiCanvas               mCanvas;        // set on a root or a dialog box
    private Vector          mListeners = new Vector();
    private Vector          mMasks = new Vector();

    //------------------------------------------------------------------------
    /** Listens for the events whose GuiEvent type bits are in iMask. */
    public synchronized void AddListener(GuiEventListener listener, int iMask)
    {
        mListeners.addElement(listener);
        mMasks.addElement(Integer.valueOf(iMask));
    }

    public Rectangle GetRect() { return mRect; }
    public void SetPosition(int iX, int iY) { mRect.x = iX; mRect.y = iY; }
    public void SetSize(int iWidth, int iHeight) { mRect.width = iWidth; mRect.height = iHeight; }
    public void SetTag(Object tag) { mTag = tag; }
    public Object GetTag() { return mTag; }
    public GenericGadget GetParent() { return mParent; }

    //------------------------------------------------------------------------
    public void SetDirty(boolean bDirty)
    {
        GuiCanvas canvas = GetCanvas();
        if(bDirty && canvas != null)
        {
            canvas.SetDirty(true);
        }
    }

    //------------------------------------------------------------------------
    // the canvas the gadget is shown on, or null
    public GuiCanvas GetCanvas()
    {
        Gadget g = this;
        while(g.mParent != null) g = g.mParent;
        return g.mCanvas;
    }

    //------------------------------------------------------------------------
    // the gadget's top-left corner on the canvas
    public Point GetAbsolutePosition()
    {
        Point p = new Point(0, 0);
        for(Gadget g = this; g != null; g = g.mParent)
        {
            p.translate(g.mRect.x, g.mRect.y);
        }
        return p;
    }

    //------------------------------------------------------------------------
    public synchronized boolean Listens(int iType)
    {
        for(int i = 0; i < mMasks.size(); i++)
        {
            if((((Integer)mMasks.elementAt(i)).intValue() & iType) != 0) return true;
        }
        return false;
    }

    //------------------------------------------------------------------------
    // hands the event to each listener whose mask holds its type
    public void SendEvent(GuiEvent evt)
    {
        Vector listeners, masks;
        synchronized(this)
        {
            listeners = (Vector)mListeners.clone();
            masks = (Vector)mMasks.clone();
        }
        for(int i = 0; i < listeners.size(); i++)
        {
            if((((Integer)masks.elementAt(i)).intValue() & evt.miType) != 0)
            {
                ((GuiEventListener)listeners.elementAt(i)).HearEvent(this, evt);
            }
        }
    }

    //------------------------------------------------------------------------
    // the topmost gadget at (iX, iY), relative to this one, hearing iType
    public Gadget Find(int iX, int iY, int iType)
    {
        if(iX >= 0 && iY >= 0 && iX < mRect.width && iY < mRect.height
           && Listens(iType))
        {
            return this;
        }
        return null;
    }

    //------------------------------------------------------------------------
    // draws the gadget with its top-left corner at (0, 0)
    public void Draw(Graphics g)
    {
    }
}
