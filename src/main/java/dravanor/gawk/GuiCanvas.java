/*
 * Paints a root gadget and a stack of dialog boxes on an AWT canvas and turns mouse and key events
 * into GuiEvents for the gadget under the pointer. Changes only set a dirty flag, and a daemon
 * thread wakes every UPDATE_TIME ms to redraw into an off-screen image and copy it to the screen.
 * The canvas's own lock guards the root, dialog, hover and key fields, while mDrawLock keeps two
 * redraws from overlapping. Listeners run after those locks are released, so a listener may push
 * or pop dialogs.
 */
package dravanor.gawk;

import dravanor.util.ExceptionManager;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

//------------------------------------------------------------------------
//
// GuiCanvas - the AWT Canvas that draws a root gadget with a stack of
//             dialog boxes over it and routes mouse and keys to them.
//             Its own thread redraws it (double-buffered) every
//             UPDATE_TIME ms while it is dirty, so any thread may change
//             the gadgets; listeners are called with no lock held.
//
//------------------------------------------------------------------------
public class GuiCanvas extends Canvas
    implements Runnable, MouseListener, MouseMotionListener, KeyListener
{
    private Gadget           mRoot;
    private Vector           mDialogs = new Vector();   // top last
    /**
     * Push and Pop change this and mDialogs together, so a dialog and its modal flag always share
     * an index.
     */
    private Vector           mModal = new Vector();     // Boolean per dialog
    /**
     * The gadget last found under the pointer, compared on each move to decide when to send left
     * and entered events.
     */
    private Gadget           mHover;
    private TextLineGadget   mKeyGadget;
    private Image            mBuffer;
    private Object           mDrawLock = new Object();
    /**
     * Volatile because event threads write it and the redraw thread reads it without a lock; it
     * starts true so the first tick draws.
     */
    private volatile boolean mbDirty = true;
    private volatile boolean mbRunning = true;

    private static final int UPDATE_TIME = 100;

    //------------------------------------------------------------------------
    public GuiCanvas(Gadget root)
    {
        SetRootGadget(root);
        addMouseListener(this);
        addMouseMotionListener(this);
        addKeyListener(this);
        // As a daemon the redraw thread does not keep the program alive; it loops until
        // StopUpdates.
        Thread t = new Thread(this, "GuiCanvas");
        t.setDaemon(true);
        t.start();
    }

    //------------------------------------------------------------------------
    public synchronized void SetRootGadget(Gadget root)
    {
        // The old root loses its canvas link, so SetDirty calls from its gadgets no longer reach
        // this canvas.
        if(mRoot != null) mRoot.mCanvas = null;
        mRoot = root;
        root.mCanvas = this;
        // Hover is dropped because the old hover gadget may belong to the replaced root; it is
        // sent no MOUSE_LEFT.
        mHover = null;
        mbDirty = true;
    }

    public synchronized Gadget GetRootGadget() { return mRoot; }

    //------------------------------------------------------------------------
    public synchronized void PushDialogBox(Gadget box, boolean bModal)
    {
        box.mCanvas = this;
        mDialogs.addElement(box);
        mModal.addElement(Boolean.valueOf(bModal));
        mbDirty = true;
    }

    //------------------------------------------------------------------------
    public synchronized void PopDialogBox(Gadget box)
    {
        int i = mDialogs.indexOf(box);
        // Popping a box that is not on the stack does nothing.
        if(i < 0) return;
        mDialogs.removeElementAt(i);
        mModal.removeElementAt(i);
        box.mCanvas = null;
        mbDirty = true;
    }

    /** The dialog box on top, or null. */
    public synchronized Gadget GetDialogBox()
    {
        return mDialogs.isEmpty() ? null : (Gadget)mDialogs.lastElement();
    }

    public synchronized void SetKeyGadget(TextLineGadget g) { mKeyGadget = g; }
    public void SetDirty(boolean bDirty) { mbDirty = bDirty; }
    public void StopUpdates() { mbRunning = false; }
    /**
     * Redraws at once on the calling thread; mDrawLock keeps this from overlapping the thread's
     * own redraw.
     */
    public void Update() { Draw(); }

    public Dimension getPreferredSize()
    {
        // Layout is asked for the root's size only; dialogs do not count.
        return new Dimension(mRoot.mRect.width, mRoot.mRect.height);
    }

    //------------------------------------------------------------------------
    public void run()
    {
        while(mbRunning)
        {
            try
            {
                // An interrupt only cuts the sleep short; the loop ends only when StopUpdates
                // clears mbRunning.
                Thread.sleep(UPDATE_TIME);
            }
            catch(InterruptedException e)
            {
            }
            // mbRunning is checked again so a StopUpdates made during the sleep prevents one more
            // redraw.
            if(mbDirty && mbRunning) Draw();
        }
    }

    //------------------------------------------------------------------------
    // draws the root and the dialogs into the buffer, then the buffer on
    // screen; nothing is drawn before the canvas is displayed
    private void Draw()
    {
        synchronized(mDrawLock)
        {
            Gadget[] layers;
            synchronized(this)
            {
                // The layers are copied under the canvas lock so gadgets draw without it held: the
                // root first, then the dialogs from bottom to top.
                layers = new Gadget[mDialogs.size() + 1];
                layers[0] = mRoot;
                for(int i = 1; i < layers.length; i++)
                    layers[i] = (Gadget)mDialogs.elementAt(i - 1);
            }
            Graphics g = getGraphics();
            // getGraphics returns null until the canvas is displayable; the dirty flag stays set,
            // so a later tick tries again.
            if(g == null) return;
            int iWidth = mRoot.mRect.width, iHeight = mRoot.mRect.height;
            // The buffer matches the root's size and is only remade when that size changes; dialog
            // parts outside it are clipped.
            if(mBuffer == null || mBuffer.getWidth(null) != iWidth
               || mBuffer.getHeight(null) != iHeight)
                mBuffer = createImage(iWidth, iHeight);
            // The flag is cleared before drawing, so a change made during the draw sets it again
            // and gets its own redraw.
            mbDirty = false;
            Graphics bg = mBuffer.getGraphics();
            bg.clearRect(0, 0, iWidth, iHeight);
            try
            {
                for(int i = 0; i < layers.length; i++)
                {
                    bg.translate(layers[i].mRect.x, layers[i].mRect.y);
                    layers[i].Draw(bg);
                    bg.translate(-layers[i].mRect.x, -layers[i].mRect.y);
                }
            }
            catch(RuntimeException e)
            {
                // the game changed under the drawing: try again next time
                mbDirty = true;
                ExceptionManager.HandleException(e);
            }
            bg.dispose();
            // The buffer is shown even after a failed draw, with whatever was painted before the
            // exception.
            g.drawImage(mBuffer, 0, 0, null);
            g.dispose();
        }
    }

    /**
     * Overridden so AWT does not clear the canvas before paint, which would make it flicker.
     */
    public void update(Graphics g) { paint(g); }

    public void paint(Graphics g)
    {
        Image buffer = mBuffer;
        if(buffer != null) g.drawImage(buffer, 0, 0, null);
        // An exposed canvas shows the last buffer at once and asks the thread for a fresh one.
        mbDirty = true;
    }

    //------------------------------------------------------------------------
    // the topmost gadget hearing iType at the point: dialogs first, and
    // nothing under a modal one
    public Gadget Find(int iX, int iY, int iType)
    {
        Vector dialogs, modal;
        Gadget root;
        synchronized(this)
        {
            dialogs = (Vector)mDialogs.clone();
            modal = (Vector)mModal.clone();
            root = mRoot;
        }
        for(int i = dialogs.size() - 1; i >= 0; i--)
        {
            Gadget box = (Gadget)dialogs.elementAt(i);
            Gadget g = box.Find(iX - box.mRect.x, iY - box.mRect.y, iType);
            if(g != null) return g;
            // A modal dialog that misses the point blocks every layer beneath it, the root
            // included; a non-modal one lets the search go on down.
            if(((Boolean)modal.elementAt(i)).booleanValue()) return null;
        }
        return root.Find(iX - root.mRect.x, iY - root.mRect.y, iType);
    }

    //------------------------------------------------------------------------
    private void Send(Gadget g, int iType, int iX, int iY)
    {
        if(g == null) return;
        // Coordinates become relative to the receiver: a press at (120, 90) on a gadget at
        // absolute (100, 80) arrives as (20, 10).
        Point p = g.GetAbsolutePosition();
        g.SendEvent(new GuiEvent(iType, iX - p.x, iY - p.y));
    }

    //------------------------------------------------------------------------
    public void mousePressed(MouseEvent e)
    {
        requestFocus();
        // A right-button press, or one with Meta held, is SECOND_BUTTON and any other is CLICK;
        // only gadgets listening for that type can be hit.
        int iType = (e.getModifiers() & (InputEvent.BUTTON3_MASK | InputEvent.META_MASK)) != 0
            ? GuiEvent.SECOND_BUTTON : GuiEvent.CLICK;
        Gadget g = Find(e.getX(), e.getY(), iType);
        // A text line that is hit takes the keyboard before its listeners hear the event.
        if(g instanceof TextLineGadget) SetKeyGadget((TextLineGadget)g);
        Send(g, iType, e.getX(), e.getY());
    }

    //------------------------------------------------------------------------
    public void mouseMoved(MouseEvent e)
    {
        Gadget g = Find(e.getX(), e.getY(),
                        GuiEvent.MOUSE_ENTERED | GuiEvent.MOUSE_LEFT | GuiEvent.MOUSE_MOVED);
        Gadget old;
        synchronized(this)
        {
            old = mHover;
            mHover = g;
        }
        // When hover changes, the old gadget hears MOUSE_LEFT before the new one hears
        // MOUSE_ENTERED, and Send skips a null on either side; every move then sends MOUSE_MOVED.
        if(old != g)
        {
            Send(old, GuiEvent.MOUSE_LEFT, e.getX(), e.getY());
            Send(g, GuiEvent.MOUSE_ENTERED, e.getX(), e.getY());
        }
        Send(g, GuiEvent.MOUSE_MOVED, e.getX(), e.getY());
    }

    /**
     * A drag counts as a move, so hover and move events go on while a button is held.
     */
    public void mouseDragged(MouseEvent e) { mouseMoved(e); }

    public void mouseExited(MouseEvent e)
    {
        Gadget old;
        synchronized(this)
        {
            old = mHover;
            mHover = null;
        }
        Send(old, GuiEvent.MOUSE_LEFT, e.getX(), e.getY());
    }

    public void mouseClicked(MouseEvent e) { }
    public void mouseReleased(MouseEvent e) { }
    public void mouseEntered(MouseEvent e) { }

    //------------------------------------------------------------------------
    public void keyTyped(KeyEvent e)
    {
        TextLineGadget g;
        synchronized(this)
        {
            g = mKeyGadget;
        }
        // Every typed character goes to the key gadget, which decides what to keep.
        if(g != null) g.HearKey(e.getKeyChar());
    }

    public void keyPressed(KeyEvent e) { }
    public void keyReleased(KeyEvent e) { }
}
