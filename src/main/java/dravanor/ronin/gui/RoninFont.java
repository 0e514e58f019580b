/*
 * Hands out the three shared fonts used by the game's screens. Each font is made on the first
 * request and reused after that, and the methods are synchronized, so two threads asking at once
 * still get a single instance.
 */
package dravanor.ronin.gui;

import dravanor.gawk.GuiFont;

import java.awt.Font;

//------------------------------------------------------------------------
//
// RoninFont - the fonts of the game's screens.
//
//------------------------------------------------------------------------
public class RoninFont
{
    private static GuiFont smCondensed;
    private static GuiFont smNormal;
    private static GuiFont smTitle;

    public static synchronized GuiFont GetCondensed()
    {
        // A 10-point plain sans serif, which ClientGadget uses for battle views.
        if(smCondensed == null) smCondensed = new GuiFont("SansSerif", Font.PLAIN, 10);
        return smCondensed;
    }

    public static synchronized GuiFont GetNormal()
    {
        if(smNormal == null) smNormal = new GuiFont("SansSerif", Font.PLAIN, 12);
        return smNormal;
    }

    public static synchronized GuiFont GetTitle()
    {
        if(smTitle == null) smTitle = new GuiFont("Serif", Font.BOLD, 16);
        return smTitle;
    }
}
