/*
 * Pairs a Font with metrics fetched once from the default toolkit, giving gadgets the ascent, line
 * height and string widths they use for sizing and placing text. All widths are pixels for this
 * font only.
 */
package dravanor.gawk;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;

//------------------------------------------------------------------------
//
// GuiFont - a java.awt.Font with its metrics.
//
//------------------------------------------------------------------------
public class GuiFont
{
    private Font        mFont;
    private FontMetrics mMetrics;

    public GuiFont(String name, int iStyle, int iSize)
    {
        mFont = new Font(name, iStyle, iSize);
        mMetrics = Toolkit.getDefaultToolkit().getFontMetrics(mFont);
    }

    public Font GetFont() { return mFont; }
    public int GetAscent() { return mMetrics.getAscent(); }
    public int GetHeight() { return mMetrics.getHeight(); }
    public int GetWidth(String s) { return mMetrics.stringWidth(s); }
}
