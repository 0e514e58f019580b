/*
 * A resource set of map images numbered from 1: the loop adds Map/castle1.jpg through
 * Map/castle11.jpg.
 */
package dravanor.ronin;

import dravanor.util.ResourceSet;

//------------------------------------------------------------------------
//
// MapResourceSet
//
//------------------------------------------------------------------------
public class MapResourceSet extends ResourceSet
{
    private static final int CASTLE_COUNT = 11;
    
    //------------------------------------------------------------------------
    public MapResourceSet()
    {
        for(int i = 1; i <= CASTLE_COUNT; i++)
        {
            AddImage("Map/castle" + i + ".jpg");
        }
    }
}
