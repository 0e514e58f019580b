/*
 * Draws one string in a font and color and keeps its rect the size of the text: SetText takes the
 * width from the font and the height of one line. The constructor's SetText call runs a subclass's
 * override before that subclass's own fields are set.
 */
package dravanor.gawk;

import java.awt.Color;
import java.awt.Graphics;

//------------------------------------------------------------------------
//
// LabelGadget - a line of text, sized to fit it.
//
//------------------------------------------------------------------------
public class LabelGadget extends Gadget
{
    protected String  mText;
    protected GuiFont mFont;
    protected Color   mColor = Color.black;

    public LabelGadget(String text, GuiFont font, int iX, int iY, int iZOrder)
    {
        mFont = font;
        mRect.setLocation(iX, iY);
        miZOrder = iZOrder;
        SetText(text);
    }

    public String GetText() { return mText; }
    public void SetColor(Color c) { mColor = c; SetDirty(true); }

    public void SetText(String text)
    {
        mText = text;
        SetSize(mFont.GetWidth(text), mFont.GetHeight());
        SetDirty(true);
    }

    public void Draw(Graphics g)
    {
        super.Draw(g);
        g.setFont(mFont.GetFont());
        g.setColor(mColor);
        // The baseline sits one ascent down, so the tops of the letters reach y = 0.
        g.drawString(mText, 0, mFont.GetAscent());
    }
}
