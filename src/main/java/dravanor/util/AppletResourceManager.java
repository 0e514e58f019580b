/*
 * Turns resource names into URLs relative to the document base given at construction; the applet
 * argument is not kept.
 */
package dravanor.util;

import java.applet.Applet;
import java.net.MalformedURLException;
import java.net.URL;

//------------------------------------------------------------------------
//
// AppletResourceManager - a ResourceManager whose names resolve against
//                         an applet's document base.
//
//------------------------------------------------------------------------
public class AppletResourceManager extends ResourceManager
{
    private URL mDocumentBase;

    public AppletResourceManager(Applet applet, URL documentBase) { mDocumentBase = documentBase; }

    /**
     * Names resolve by java.net.URL rules, so a name with its own scheme or a leading slash
     * replaces part of the base.
     */
    protected URL GetURL(String name) throws MalformedURLException { return new URL(mDocumentBase, name); }
}
