package dravanor.ronin;

import dravanor.util.ResourceSet;

//------------------------------------------------------------------------
//
// UIResourceSet - the images the screens load.
//
//------------------------------------------------------------------------
public class UIResourceSet extends ResourceSet
{
    public UIResourceSet()
    {
        // the map view's background
        AddImage("Map/map.gif");
    }
}
