/*
 * Draws a label on a filled, outlined face, with padding around the text inside the frame. SetText
 * enlarges the label's text size by 12 by 6 pixels, and Draw shifts the text 6 right and 3 down,
 * so the margins on opposite sides are equal.
 */
package dravanor.gawk;

import java.awt.Color;
import java.awt.Graphics;

//------------------------------------------------------------------------
//
// ButtonGadget - a framed label; its listeners hear the click (type 4).
//
//------------------------------------------------------------------------
public class ButtonGadget extends LabelGadget
{
    private static final Color FACE = new Color(200, 170, 100);
    private static final Color EDGE = new Color(96, 64, 32);

    public ButtonGadget(String text, GuiFont font, int iX, int iY, int iZOrder)
    {
        super(text, font, iX, iY, iZOrder);
    }

    public void SetText(String text)
    {
        super.SetText(text);
        SetSize(mRect.width + 12, mRect.height + 6);
    }

    public void Draw(Graphics g)
    {
        g.setColor(FACE);
        g.fillRect(0, 0, mRect.width - 1, mRect.height - 1);
        g.setColor(EDGE);
        g.drawRect(0, 0, mRect.width - 1, mRect.height - 1);
        g.translate(6, 3);
        super.Draw(g);
        g.translate(-6, -3);
    }
}
