/*
 * Shows a label over a progress bar whose fill follows the percent given through the StatusBar
 * interface. SetPercent stores a clamped value and marks the box dirty so that Draw repaints the
 * bar.
 */
package dravanor.ronin.gui;

import dravanor.gawk.Gadget;
import dravanor.gawk.LabelGadget;
import dravanor.util.StatusBar;

import java.awt.Color;
import java.awt.Graphics;

//------------------------------------------------------------------------
//
// StatusDialogBox - a line of text over a bar that shows how far a piece
//                   of work has come.
//
//------------------------------------------------------------------------
public class StatusDialogBox extends BoxGadget implements StatusBar
{
    private int miPercent;

    public StatusDialogBox(String text, Gadget parent)
    {
        super(0, 0, 240, 56, 20);
        Add(new LabelGadget(text, RoninFont.GetNormal(), 10, 8, 1));
        Centre(parent);
    }

    public void SetPercent(int iPercent)
    {
        // The value is clamped to 0..100 so the fill never leaves the bar: 130 draws a full bar
        // and -5 an empty one.
        miPercent = Math.max(0, Math.min(iPercent, 100));
        SetDirty(true);
    }

    public void Draw(Graphics g)
    {
        super.Draw(g);
        g.setColor(Color.white);
        g.fillRect(10, 32, 220, 12);
        g.setColor(EDGE_COLOR);
        // The fill width scales 220 pixels by the percent, so 45% gives 220*45/100 = 99 pixels.
        // Multiplying before dividing keeps integer division from rounding the fill down to 0.
        g.fillRect(10, 32, 220 * miPercent / 100, 12);
        g.drawRect(10, 32, 220, 12);
    }
}
