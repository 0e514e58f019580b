/*
 * Draws one of two read-only screens from the client's live data each time it paints. With bKoku
 * set, it lists the castles the player owns; otherwise it lays out a grid of the cards of the
 * characters in the player's army, with their hit points. Nothing is cached, so changes show on
 * the next repaint. Help pushes a dialog that matches the mode.
 */
package dravanor.ronin.gui;

import dravanor.gawk.GenericGadget;
import dravanor.ronin.Client;
import dravanor.ronin.HelpProvider;
import dravanor.ronin.castle.Castle;
import dravanor.ronin.character.RoninCharacter;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Enumeration;

//------------------------------------------------------------------------
//
// TroopsGadget - the Crew view: the cards of the characters travelling
//                with the player's army, with their hit points; as the
//                Koku view, the castles the player holds.
//
//------------------------------------------------------------------------
public class TroopsGadget extends GenericGadget implements HelpProvider
{
    private Client  mClient;
    /**
     * Chooses the mode for both Draw and Help, and is set only in the constructor.
     */
    private boolean mbKoku;

    private static final int CARD_WIDTH = 78;
    private static final int CARD_HEIGHT = 130;

    public TroopsGadget(int iWidth, int iHeight, Client client, boolean bKoku)
    {
        super(0, 0, iWidth, iHeight, 0);
        mClient = client;
        mbKoku = bKoku;
    }

    //------------------------------------------------------------------------
    public void Help()
    {
        GetCanvas().PushDialogBox(new HelpDialogBox(0, 0, 0, mbKoku ? "Koku" : "Crew", mbKoku
            ? "Your wealth is the castles you hold. Take castles to grow richer; "
              + "a player who holds none is poor."
            : "These are the characters travelling with your army, with their hit "
              + "points.",
            mClient.GetClientGadget()), true);
    }

    //------------------------------------------------------------------------
    public void Draw(Graphics g)
    {
        g.setColor(BoxGadget.BG_COLOR);
        g.fillRect(0, 0, mRect.width, mRect.height);
        g.setColor(Color.black);
        g.setFont(RoninFont.GetTitle().GetFont());
        // The title baseline is at y=24, and the list or grid starts below it.
        g.drawString(mbKoku ? "Castles you hold" : "Your army", 10, 24);
        g.setFont(RoninFont.GetNormal().GetFont());
        int n = 0;
        if(mbKoku)
        {
            Enumeration e = mClient.mCastles.elements();
            while(e.hasMoreElements())
            {
                Castle c = (Castle)e.nextElement();
                // Only castles whose owner ID is the player's are listed, one per 18-pixel line
                // starting at y=50.
                if(c.GetOwnerID() != mClient.mPlayer.miID) continue;
                g.drawString(c.mName, 20, 50 + 18 * n++);
            }
            // n counts the castles listed, so a player who holds none sees this line instead.
            if(n == 0) g.drawString("You hold no castle.", 20, 50);
        }
        else
        {
            Enumeration e = mClient.mPlayer.GetArmy().GetCharacters().GetEnumeration();
            while(e.hasMoreElements())
            {
                RoninCharacter c = (RoninCharacter)e.nextElement();
                // Eight cards fit per row: the 10th character (n=9) goes to column 1 of row 1, at
                // x=10+78=88 and y=36+130=166.
                int x = 10 + CARD_WIDTH * (n % 8), y = 36 + CARD_HEIGHT * (n / 8);
                n++;
                g.drawImage(c.GetCard(), x, y, null);
                // The name and the hit points sit 110 and 124 pixels below the card's top, inside
                // its 130-pixel slot.
                g.drawString(c.GetName(), x, y + 110);
                g.drawString(c.GetHitPoints() + "/" + c.GetMaxHitPoints() + " HP", x, y + 124);
            }
            if(n == 0) g.drawString("No troops travel with the army.", 20, 50);
        }
        super.Draw(g);
    }
}
