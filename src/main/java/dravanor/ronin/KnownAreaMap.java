package dravanor.ronin;

import dravanor.ronin.castle.Castle;

//------------------------------------------------------------------------
//
// KnownAreaMap - which cells of a castle a player has seen.
//
//------------------------------------------------------------------------
public class KnownAreaMap
{
    public KnownAreaMap(int iWidth, int iHeight, Castle castle) { throw new UnsupportedOperationException("issue 3"); }
}
