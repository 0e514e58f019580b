/*
 * Edits one line of text a character at a time, redrawing a caret after the last character. Its
 * width is fixed at construction, and its height is one line plus 4 pixels. GuiCanvas hands it the
 * typed characters once it is the key gadget.
 */
package dravanor.gawk;

import java.awt.Color;
import java.awt.Graphics;

//------------------------------------------------------------------------
//
// TextLineGadget - a line of typed text. It has the keyboard once it is
//                  clicked (or GuiCanvas.SetKeyGadget); Enter sends its
//                  listeners an event of type GuiEvent.ENTER.
//
//------------------------------------------------------------------------
public class TextLineGadget extends LabelGadget
{
    private int miWidth;

    public TextLineGadget(GuiFont font, int iX, int iY, int iWidth, int iZOrder)
    {
        super("", font, iX, iY, iZOrder);
        miWidth = iWidth;
        // The super constructor's SetText ran while miWidth was still 0, so it is called again now
        // that the width is set.
        SetText("");
    }

    public void SetText(String text)
    {
        super.SetText(text);
        SetSize(miWidth, mRect.height + 4);
    }

    // a click gives it the keyboard
    public boolean Listens(int iType)
    {
        // Answering true for CLICK lets a press find it even with no CLICK listener, so GuiCanvas
        // can give it the keyboard.
        return (iType & GuiEvent.CLICK) != 0 || super.Listens(iType);
    }

    //------------------------------------------------------------------------
    public void HearKey(char c)
    {
        // Enter or Return sends ENTER at (0, 0); backspace drops the last character; a printable
        // character other than DEL is added only while the widened text stays under miWidth - 8
        // pixels, under 92 for a width of 100.
        if(GetCanvas() == null) return;         // not on screen
        if(c == '\n' || c == '\r')
            SendEvent(new GuiEvent(GuiEvent.ENTER, 0, 0));
        else if(c == '\b' && mText.length() > 0)
            SetText(mText.substring(0, mText.length() - 1));
        else if(c >= ' ' && c != 127 && mFont.GetWidth(mText + c) < miWidth - 8)
            SetText(mText + c);
    }

    public void Draw(Graphics g)
    {
        g.setColor(Color.white);
        g.fillRect(0, 0, mRect.width - 1, mRect.height - 1);
        g.setColor(Color.gray);
        g.drawRect(0, 0, mRect.width - 1, mRect.height - 1);
        g.translate(3, 2);
        super.Draw(g);
        // The caret is drawn one pixel past the end of the text.
        int iX = mFont.GetWidth(mText) + 1;
        g.drawLine(iX, 0, iX, mFont.GetHeight() - 1);
        g.translate(-3, -2);
    }
}
