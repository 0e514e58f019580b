/*
 * Runs LoadingTest inside the stub AppletHost with standard output captured, then checks that it
 * printed "Test done" and reported no exceptions. It also checks that every image of the five
 * resource sets is already cached in the current ResourceManager. After a WINDOW_DESTROY, no other
 * thread may still have a dravanor frame on its stack.
 */
package dravanor.ronin;

import static org.junit.Assert.*;

import dravanor.util.ExceptionManager;
import dravanor.util.ResourceManager;
import dravanor.util.ResourceSet;

import java.awt.Event;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;
import org.junit.Test;
import stubs.AppletHost;

public class AppletLoadingTest
{
    @Test
    public void LoadingTestThroughTheHostLoadsEverySetAndLeavesNoThread() throws Exception
    {
        Vector failures = new Vector();
        ExceptionManager.SetExceptionHandler(e -> failures.addElement(e));
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        AppletHost host = new AppletHost(new LoadingTest(), new String[0]);
        // Output is restored before any assertion runs.
        System.setOut(out);
        assertTrue(log.toString().contains("Test done"));
        assertEquals("[]", failures.toString());
        ResourceSet[] sets = { new IntroResourceSet(), new UIResourceSet(), new BattleResourceSet(),
            new MapResourceSet(), new CardResourceSet() };
        for (int i = 0; i < sets.length; i++)
            for (Enumeration e = sets[i].GetImageNames(); e.hasMoreElements();)
                assertNotNull(ResourceManager.GetRM().GetImage((String) e.nextElement(), false));

        host.handleEvent(new Event(host, Event.WINDOW_DESTROY, null));
        for (Thread t : Thread.getAllStackTraces().keySet())
            for (StackTraceElement f : t.getStackTrace())
                assertFalse(t + " runs " + f, t != Thread.currentThread() && f.getClassName().startsWith("dravanor"));
    }
}
