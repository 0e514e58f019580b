package dravanor.util;

import java.applet.AudioClip;
import java.awt.Image;
import java.awt.image.RGBImageFilter;
import java.io.PrintStream;
import java.net.MalformedURLException;
import java.net.URL;

//------------------------------------------------------------------------
//
// ResourceManager - loads and caches images and sounds by name. Names
//                   resolve against the application's classpath; an
//                   AppletResourceManager resolves them against the
//                   applet's document base.
//
//------------------------------------------------------------------------
public class ResourceManager implements Runnable
{
    public static ResourceManager GetRM() { throw new UnsupportedOperationException("issue 2"); }
    public static void PushRM(ResourceManager rm) { throw new UnsupportedOperationException("issue 2"); }
    public static PrintStream GetPrintStream() { throw new UnsupportedOperationException("issue 2"); }
    public static long GetTime() { throw new UnsupportedOperationException("issue 2"); }

    protected URL GetURL(String name) throws MalformedURLException { throw new UnsupportedOperationException("issue 2"); }
    public Image GetImage(String name, boolean bLoad) throws MalformedURLException { throw new UnsupportedOperationException("issue 2"); }
    public Image GetRemappedImage(String name, RGBImageFilter filter) throws MalformedURLException { throw new UnsupportedOperationException("issue 2"); }
    public AudioClip GetSound(String name) throws MalformedURLException { throw new UnsupportedOperationException("issue 2"); }
    public void LoadResources(ResourceSet set) { throw new UnsupportedOperationException("issue 2"); }
    public void LoadResources(ResourceSet set, StatusBar statusBar) { throw new UnsupportedOperationException("issue 2"); }
    public void AddResources(ResourceSet set) { throw new UnsupportedOperationException("issue 2"); }
    public void run() { throw new UnsupportedOperationException("issue 2"); }
    public void ShutDown() { throw new UnsupportedOperationException("issue 2"); }
}
