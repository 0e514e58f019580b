package dravanor.ronin.gui;

import dravanor.gawk.Gadget;
import dravanor.gawk.GenericGadget;
import dravanor.ronin.castle.Castle;

//------------------------------------------------------------------------
//
// CastleWinScreen - tells who took the castle; closing it sends its
//                   listeners an event of type 4.
//
//------------------------------------------------------------------------
public class CastleWinScreen extends GenericGadget
{
    public CastleWinScreen(Castle castle, Gadget parent, boolean bWon) { throw new UnsupportedOperationException("issue 4"); }
}
