package dravanor.ronin;

//------------------------------------------------------------------------------
//
// HelpProvider
//
//------------------------------------------------------------------------------
public interface HelpProvider
{
    //
    // called when the help button is clicked within an item
    //
    public void Help();
}
