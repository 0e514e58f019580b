package dravanor.ronin;

import dravanor.ronin.castle.Castle;
import dravanor.ronin.character.CharacterSet;

//------------------------------------------------------------------------
//
// KnownAreaMap - which cells of a castle a player has seen.
//
//------------------------------------------------------------------------
public class KnownAreaMap
{
    public KnownAreaMap(int iWidth, int iHeight, Castle castle) { throw new UnsupportedOperationException("issue 3"); }
    /** Marks the cells in sight of that player's living characters as seen now, and as known. */
    public void Update(CharacterSet characters, int iPlayerID) { throw new UnsupportedOperationException("issue 3"); }
    public boolean IsVisible(int iX, int iY) { throw new UnsupportedOperationException("issue 3"); }
    public boolean IsKnown(int iX, int iY) { throw new UnsupportedOperationException("issue 3"); }
}
