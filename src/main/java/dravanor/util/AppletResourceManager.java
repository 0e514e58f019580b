package dravanor.util;

import java.applet.Applet;
import java.net.URL;

//------------------------------------------------------------------------
//
// AppletResourceManager - a ResourceManager whose names resolve against
//                         an applet's document base.
//
//------------------------------------------------------------------------
public class AppletResourceManager extends ResourceManager
{
    public AppletResourceManager(Applet applet, URL documentBase) { throw new UnsupportedOperationException("issue 2"); }
}
