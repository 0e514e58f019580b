/*
 * Holds child gadgets in a list kept sorted by z-order, so drawing walks it forward (higher z
 * painted later, on top) and hit-testing walks it backward (topmost first). Children's rects are
 * in this gadget's coordinates, so Find and Draw shift by each child's x and y before recursing.
 * The list is guarded by the gadget's lock, while Find and Draw work on a copied array, so
 * children may be added or removed meanwhile.
 */
package dravanor.gawk;

import java.awt.Graphics;
import java.util.Vector;

//------------------------------------------------------------------------
//
// GenericGadget - a gadget holding other gadgets, drawn in rising
//                 z-order over whatever it draws itself.
//
//------------------------------------------------------------------------
public class GenericGadget extends Gadget
{
    private Vector mChildren = new Vector();

    public GenericGadget(int iX, int iY, int iWidth, int iHeight, int iZOrder)
    {
        mRect.setBounds(iX, iY, iWidth, iHeight);
        miZOrder = iZOrder;
    }

    //------------------------------------------------------------------------
    public void Add(Gadget g)
    {
        synchronized(this)
        {
            // Scans back from the end past every child with a higher z-order, so equal z-orders
            // keep insertion order and a new gadget lands above earlier ones of the same z. For
            // example, with z-orders [1, 3, 5] and a new z of 3, i stops at 2, giving [1, 3, 3,
            // 5].
            int i = mChildren.size();
            while(i > 0 && ((Gadget)mChildren.elementAt(i - 1)).miZOrder > g.miZOrder) i--;
            mChildren.insertElementAt(g, i);
            g.mParent = this;
        }
        // SetDirty climbs the parents to the canvas, so it does nothing until this gadget is under
        // a root or a dialog box.
        SetDirty(true);
    }

    //------------------------------------------------------------------------
    public void Remove(Gadget g)
    {
        SetDirty(true);
        synchronized(this)
        {
            // The parent link is cleared only if the gadget was in this list and still points
            // here.
            if(mChildren.removeElement(g) && g.mParent == this) g.mParent = null;
        }
    }

    //------------------------------------------------------------------------
    public synchronized Gadget[] GetChildren()
    {
        Gadget[] a = new Gadget[mChildren.size()];
        mChildren.copyInto(a);
        return a;
    }

    //------------------------------------------------------------------------
    public Gadget Find(int iX, int iY, int iType)
    {
        // A point outside this gadget's rect misses it and all its children, even where a child
        // reaches past its bounds.
        if(iX < 0 || iY < 0 || iX >= mRect.width || iY >= mRect.height) return null;
        Gadget[] a = GetChildren();
        for(int i = a.length - 1; i >= 0; i--)
        {
            Gadget g = a[i].Find(iX - a[i].mRect.x, iY - a[i].mRect.y, iType);
            if(g != null) return g;
        }
        // This gadget is tried itself only when no child claims the point.
        return super.Find(iX, iY, iType);
    }

    //------------------------------------------------------------------------
    public void Draw(Graphics g)
    {
        super.Draw(g);
        Gadget[] a = GetChildren();
        for(int i = 0; i < a.length; i++)
        {
            g.translate(a[i].mRect.x, a[i].mRect.y);
            a[i].Draw(g);
            g.translate(-a[i].mRect.x, -a[i].mRect.y);
        }
    }
}
