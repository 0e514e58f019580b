/*
 * Parchment-coloured box with a double dark frame, which other gadgets can extend. Centre places
 * it over a parent, and AddText fills it with word-wrapped labels. Draw paints the background and
 * frame first and then the child gadgets over them.
 */
package dravanor.ronin.gui;

import dravanor.gawk.Gadget;
import dravanor.gawk.GenericGadget;
import dravanor.gawk.GuiFont;
import dravanor.gawk.LabelGadget;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.util.StringTokenizer;

//------------------------------------------------------------------------
//
// BoxGadget - a framed parchment box: the base of the dialogs, menus
//             and info boxes.
//
//------------------------------------------------------------------------
public class BoxGadget extends GenericGadget
{
    public static final Color BG_COLOR = new Color(227, 204, 134);
    public static final Color EDGE_COLOR = new Color(96, 64, 32);

    public BoxGadget(int iX, int iY, int iWidth, int iHeight, int iZOrder)
    {
        super(iX, iY, iWidth, iHeight, iZOrder);
    }

    //------------------------------------------------------------------------
    // centres the box over the parent (a dialog box is drawn on the canvas)
    public void Centre(Gadget parent)
    {
        // Uses the parent's absolute position, so the box gets canvas coordinates. A parent at
        // (100,50) of size 400x300 puts a 200x100 box at (200,150).
        Point p = parent.GetAbsolutePosition();
        SetPosition(p.x + (parent.GetRect().width - mRect.width) / 2,
                    p.y + (parent.GetRect().height - mRect.height) / 2);
    }

    //------------------------------------------------------------------------
    // adds the text as lines no wider than iWidth; returns the y under them
    public int AddText(String text, GuiFont font, int iX, int iY, int iWidth)
    {
        // Greedy wrapping on spaces: words are added to the line until the next one would make it
        // wider than iWidth.
        StringTokenizer st = new StringTokenizer(text, " ");
        String line = "";
        while(st.hasMoreTokens())
        {
            String word = st.nextToken();
            String s = line.length() == 0 ? word : line + " " + word;
            // The line.length() check makes an overlong word stand alone on its own line instead
            // of making an empty one.
            if(line.length() > 0 && font.GetWidth(s) > iWidth)
            {
                Add(new LabelGadget(line, font, iX, iY, 1));
                iY += font.GetHeight();
                s = word;
            }
            line = s;
        }
        // The last line is always added, so empty text still adds one empty label and moves y down
        // by one line height.
        Add(new LabelGadget(line, font, iX, iY, 1));
        return iY + font.GetHeight();
    }

    //------------------------------------------------------------------------
    public void Draw(Graphics g)
    {
        g.setColor(BG_COLOR);
        g.fillRect(0, 0, mRect.width, mRect.height);
        g.setColor(EDGE_COLOR);
        // drawRect covers width + 1 pixels, hence the -1 and -3, which keep both frames inside the
        // box.
        g.drawRect(0, 0, mRect.width - 1, mRect.height - 1);
        g.drawRect(1, 1, mRect.width - 3, mRect.height - 3);
        // Children are drawn after the background, so they appear on top of it.
        super.Draw(g);
    }
}
