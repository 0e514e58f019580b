/*
 * Tracks for each cell whether a player sees it now and whether it has ever seen it. Update clears
 * the visible grid, then marks a square around each living character of that player as both
 * visible and known. The known grid is never cleared, so it only grows. Both grids are indexed
 * [y][x].
 */
package dravanor.ronin;

import dravanor.ronin.castle.Castle;
import dravanor.ronin.character.CharacterSet;
import dravanor.ronin.character.RoninCharacter;

import java.awt.Point;
import java.util.Enumeration;

//------------------------------------------------------------------------
//
// KnownAreaMap - which cells of a castle a player has seen.
//
//------------------------------------------------------------------------
public class KnownAreaMap
{
    /**
     * Half-width of the sight square: a character at (5,5) sees cells 1 to 9 on each axis, a 9 by
     * 9 square.
     */
    private static final int SIGHT = 4;

    private boolean[][] mbVisible;
    private boolean[][] mbKnown;

    public KnownAreaMap(int iWidth, int iHeight, Castle castle)
    {
        mbVisible = new boolean[iHeight][iWidth];
        mbKnown = new boolean[iHeight][iWidth];
    }

    /** Marks the cells in sight of that player's living characters as seen now, and as known. */
    public synchronized void Update(CharacterSet characters, int iPlayerID)
    {
        for (int y = 0; y < mbVisible.length; y++)
            for (int x = 0; x < mbVisible[y].length; x++)
                mbVisible[y][x] = false;
        for (Enumeration e = characters.GetEnumeration(); e.hasMoreElements();)
        {
            RoninCharacter c = (RoninCharacter) e.nextElement();
            // Characters of other players and those with no hit points left reveal nothing.
            if (c.GetOwnerID() != iPlayerID || c.GetHitPoints() <= 0)
                continue;
            Point p = c.GetPosition();
            // The square is clamped to the grid, so a character at (1,0) sees x 0 to 5 and y 0 to
            // 4.
            for (int y = Math.max(0, p.y - SIGHT); y <= Math.min(mbVisible.length - 1, p.y + SIGHT); y++)
                for (int x = Math.max(0, p.x - SIGHT); x <= Math.min(mbVisible[y].length - 1, p.x + SIGHT); x++)
                    mbVisible[y][x] = mbKnown[y][x] = true;
        }
    }

    public boolean IsVisible(int iX, int iY) { return mbVisible[iY][iX]; }
    public boolean IsKnown(int iX, int iY) { return mbKnown[iY][iX]; }
}
