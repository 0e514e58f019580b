/*
 * Lists the wallpaper border and background images, plus the incised font image, as one resource
 * set. Client loads this set first, on the calling thread, before it builds the intro gadget;
 * LoadingTest and RoninLobbyApplet also use it.
 */
package dravanor.ronin;

import dravanor.util.ResourceSet;

//------------------------------------------------------------------------
//
// IntroResourceSet
//
//------------------------------------------------------------------------
public class IntroResourceSet extends ResourceSet
{
    //------------------------------------------------------------------------
    public IntroResourceSet()
    {
        // Each AddImage only records a path in the set; loading happens when a resource manager is
        // handed the set.
        AddImage("ui/wallpaper/bordern.gif");
        AddImage("ui/wallpaper/bordere.gif");
        AddImage("ui/wallpaper/borderne.gif");
        AddImage("ui/wallpaper/bordernw.gif");
        AddImage("ui/wallpaper/borderse.gif");
        AddImage("ui/wallpaper/bordersw.gif");
        AddImage("ui/wallpaper/bordertn.gif");
        AddImage("ui/wallpaper/borderts.gif");
        AddImage("ui/wallpaper/borderte.gif");
        AddImage("ui/wallpaper/bordertw.gif");
        AddImage("ui/wallpaper/umberbg.gif");
        AddImage("ui/wallpaper/umberbgn.gif");
        AddImage("ui/wallpaper/umberbgw.gif");
        AddImage("ui/wallpaper/umberbgnw.gif");
        AddImage("ui/roninfontincised.gif");
    }
}
