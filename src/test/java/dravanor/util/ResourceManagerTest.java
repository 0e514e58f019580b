/*
 * Tests ResourceManager loading a ResourceSet in the caller's thread, with progress reports and
 * load errors routed to the installed exception handler. It also tests loading in the background
 * on the manager's own thread until ShutDown.
 */
package dravanor.util;

import static org.junit.Assert.*;

import java.util.Vector;
import org.junit.Test;

public class ResourceManagerTest
{
    @Test
    public void LoadResourcesLoadsASetAndReportsProgress() throws Exception
    {
        final Vector percents = new Vector(), errors = new Vector();
        ExceptionManager.SetExceptionHandler(new ExceptionHandler()
        {
            public void HandleException(Exception e) { errors.addElement(e); }
        });
        ResourceManager rm = new ResourceManager();
        ResourceManager.PushRM(rm);
        ResourceSet set = new ResourceSet();
        set.AddImage("Tiles/tree-2x2.gif");
        set.AddImage("Tiles/missing.gif");
        set.AddImage("Map/castle1.jpg");
        set.AddSound("Sound/hai.au");
        rm.LoadResources(set, new StatusBar()
        {
            public void SetPercent(int i) { percents.addElement(Integer.valueOf(i)); }
        });
        // Four resources give a report at 0 and one after each resource, 25 points apart. The
        // missing image still counts as a step.
        assertEquals("[0, 25, 50, 75, 100]", percents.toString());
        // Only the missing file is expected to raise an exception. It reaches the handler rather
        // than stopping the rest of the set.
        assertEquals(1, errors.size());
        assertEquals(64, rm.GetImage("Tiles/tree-2x2.gif", false).getWidth(null));
        assertNotNull(rm.GetImage("Map/castle1.jpg", false));
        assertNull(rm.GetImage("Tiles/missing.gif", false));
        assertSame(rm, ResourceManager.GetRM());
    }

    @Test
    public void BackgroundLoadingAndShutDown() throws Exception
    {
        ResourceManager rm = new ResourceManager();
        Thread t = new Thread(rm);
        t.start();
        ResourceSet set = new ResourceSet();
        set.AddImage("Tiles/Spotlite.gif");
        rm.AddResources(set);
        // Polls every 100 ms for at most 50 tries (about 5 seconds), since the image is loaded on
        // the manager's thread.
        for(int i = 0; i < 50 && rm.GetImage("Tiles/Spotlite.gif", false) == null; i++) Thread.sleep(100);
        assertNotNull(rm.GetImage("Tiles/Spotlite.gif", false));
        rm.ShutDown();
        // ShutDown is expected to return only after the loader thread has ended.
        assertFalse(t.isAlive());
    }
}
