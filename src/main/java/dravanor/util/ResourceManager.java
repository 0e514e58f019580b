/*
 * Loads images and sounds by name into per-manager caches, either one at a time or as whole
 * ResourceSets on the caller's thread or on a background thread running run(). Names go through
 * GetURL, which is protected so a subclass can resolve them another way. GetImage and GetSound
 * fill the caches, and GetRemappedImage builds filtered copies on top of GetImage. AddResources
 * queues sets that run() takes one at a time, and ShutDown sets a flag, wakes the waiting thread
 * and joins it. Managers are also kept on a static stack, and GetRM returns the one pushed last.
 */
package dravanor.util;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.RGBImageFilter;
import java.io.IOException;
import java.io.PrintStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import javax.imageio.ImageIO;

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
    /**
     * Every manager passed to PushRM ends up here; GetRM reads only the last one and nothing here
     * removes entries.
     */
    private static Vector smStack = new Vector();

    private Hashtable mImages = new Hashtable();
    private Hashtable mSounds = new Hashtable();
    /**
     * AddResources feeds it and run() drains it; its monitor is also what run() waits on and what
     * AddResources and ShutDown notify.
     */
    private Queue mSets = new Queue();          // sets waiting for run()
    /**
     * Set by run() when it starts; LoadResources compares against it to tell whether it is on the
     * background thread, and ShutDown joins it.
     */
    private Thread mThread;
    private boolean mbShutDown;

    //------------------------------------------------------------------------
    public static synchronized ResourceManager GetRM()
    {
        // Null until the first PushRM.
        return smStack.isEmpty() ? null : (ResourceManager) smStack.lastElement();
    }

    public static synchronized void PushRM(ResourceManager rm) { smStack.addElement(rm); }

    public static PrintStream GetPrintStream() { return System.out; }

    public static long GetTime() { return System.currentTimeMillis(); }

    //------------------------------------------------------------------------
    protected URL GetURL(String name) throws MalformedURLException
    {
        // The leading slash makes the name absolute on the classpath rather than relative to this
        // class's package, so "ui/a.png" resolves to /ui/a.png.
        URL url = ResourceManager.class.getResource("/" + name);
        if(url == null) throw new MalformedURLException("no resource " + name);
        return url;
    }

    //------------------------------------------------------------------------
    public synchronized Image GetImage(String name, boolean bLoad) throws MalformedURLException
    {
        Image image = (Image) mImages.get(name);
        // With bLoad false this only consults the cache and returns null for a name not yet
        // loaded.
        if(image == null && bLoad)
        {
            URL url = GetURL(name);
            // ImageIO.read returns null without throwing when no registered reader accepts the
            // data, so this message stands unless an IOException replaces it.
            String problem = "no image reader";
            try
            {
                image = ImageIO.read(url);
            }
            catch(IOException e)
            {
                problem = e.toString();
            }
            if(image == null) throw new MalformedURLException("cannot read " + url + ": " + problem);
            // Only an image that was read is cached; a failed read throws and leaves no entry, so
            // a later call tries again.
            mImages.put(name, image);
        }
        return image;
    }

    //------------------------------------------------------------------------
    // A copy of the image with the filter applied to every pixel, cached
    // by filter class and name.
    public synchronized Image GetRemappedImage(String name, RGBImageFilter filter) throws MalformedURLException
    {
        // The filter's class name prefix keeps remapped copies apart from the plain image under
        // the same name; two instances of one filter class share one cached result.
        String key = filter.getClass().getName() + ":" + name;
        BufferedImage image = (BufferedImage) mImages.get(key);
        if(image == null)
        {
            // The cast relies on GetImage having stored what ImageIO.read returned, which is a
            // BufferedImage.
            BufferedImage src = (BufferedImage) GetImage(name, true);
            image = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_ARGB);
            for(int y = 0; y < src.getHeight(); y++)
                for(int x = 0; x < src.getWidth(); x++)
                    image.setRGB(x, y, filter.filterRGB(x, y, src.getRGB(x, y)));
            mImages.put(key, image);
        }
        return image;
    }

    //------------------------------------------------------------------------
    // Null when the clip cannot be had (e.g. no sound system).
    public synchronized AudioClip GetSound(String name) throws MalformedURLException
    {
        AudioClip clip = (AudioClip) mSounds.get(name);
        if(clip == null)
        {
            URL url = GetURL(name);
            try
            {
                // Any exception here yields null and nothing is cached, so the next call for the
                // same name tries again.
                clip = Applet.newAudioClip(url);
            }
            catch(Exception e)
            {
                return null;
            }
            mSounds.put(name, clip);
            // Each created clip is registered once, since later calls are served from the cache.
            AudioPlayer.Add(clip);
        }
        return clip;
    }

    //------------------------------------------------------------------------
    public void LoadResources(ResourceSet set) { LoadResources(set, null); }

    public void LoadResources(ResourceSet set, StatusBar statusBar)
    {
        // The background thread stops at ShutDown; a caller's own load goes on.
        boolean bBackground = Thread.currentThread() == mThread;
        int iDone = 0;
        // Images are loaded before sounds; index 0 of this array selects GetImage below and index
        // 1 GetSound.
        Enumeration[] names = { set.GetImageNames(), set.GetSoundNames() };
        for(int i = 0; i < names.length; i++)
        {
            // Only the background thread honours mbShutDown, so a load started directly by a
            // caller always runs to the end of the set.
            while(names[i].hasMoreElements() && !(bBackground && mbShutDown))
            {
                // The percent is reported before each item, so a set of four reports 0, 25, 50, 75
                // and then 100 after the loop; for an empty set the loop never runs, so a Size()
                // of zero is never divided by.
                if(statusBar != null) statusBar.SetPercent(iDone++ * 100 / set.Size());
                String name = (String) names[i].nextElement();
                try
                {
                    if(i == 0) GetImage(name, true);
                    else GetSound(name);
                }
                catch(Exception e)
                {
                    // A failure on one name is reported and the loop moves on to the next name.
                    ExceptionManager.HandleException(e);
                }
            }
        }
        if(statusBar != null) statusBar.SetPercent(100);
    }

    //------------------------------------------------------------------------
    // Queues the set for run() to load in the background.
    public void AddResources(ResourceSet set)
    {
        mSets.Enqueue(set);
        // Waking run() here saves it from sleeping out the rest of its 100 ms wait.
        synchronized(mSets) { mSets.notifyAll(); }
    }

    //------------------------------------------------------------------------
    public void run()
    {
        mThread = Thread.currentThread();
        while(!mbShutDown)
        {
            // A null from Dequeue is treated as an empty queue.
            ResourceSet set = (ResourceSet) mSets.Dequeue();
            if(set != null)
            {
                LoadResources(set);
                continue;
            }
            synchronized(mSets)
            {
                try
                {
                    // The timed wait means a notify that comes before this wait begins delays the
                    // loop by at most 100 ms before it checks the queue and the flag again.
                    if(!mbShutDown) mSets.wait(100);
                }
                catch(InterruptedException e)
                {
                    return;
                }
            }
        }
    }

    //------------------------------------------------------------------------
    // Ends the thread running run() and waits for it.
    public void ShutDown()
    {
        mbShutDown = true;
        synchronized(mSets) { mSets.notifyAll(); }
        Thread thread = mThread;
        // Joining from run()'s own thread is skipped; if run() has not started yet, mThread is
        // null and there is nothing to join, and run() then sees the flag and leaves at once.
        if(thread != null && thread != Thread.currentThread())
        {
            try
            {
                // Bounded at two seconds, so ShutDown returns even while a load is still busy with
                // one item.
                thread.join(2000);
            }
            catch(InterruptedException e)
            {
            }
        }
    }
}
