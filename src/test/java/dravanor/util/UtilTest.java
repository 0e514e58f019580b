/*
 * Tests three utilities: Graph, where AreConnected holds only for a direct link in either
 * direction; LinkedList walks that delete during iteration; and grid path finding, whose result
 * the Str helper turns into text for comparison.
 */
package dravanor.util;

import static org.junit.Assert.*;

import java.awt.Point;
import java.util.Enumeration;
import java.util.Vector;
import org.junit.Test;

public class UtilTest
{
    @Test
    public void AreConnectedMeansADirectLink()
    {
        Graph g = new Graph();
        g.ConnectNodes("3", "9");
        g.ConnectNodes("3", "4");
        assertTrue(g.AreConnected("9", "3"));
        assertTrue(g.AreConnected("3", "4"));
        assertFalse(g.AreConnected("9", "4"));
    }

    @Test
    public void DeletionEnumerationRemovesWhileWalking()
    {
        LinkedList list = new LinkedList();
        for(int i = 1; i <= 5; i++) list.Add("" + i);
        String walked = "";
        DeletionLinkedListEnumeration e = list.GetDeletionEnumeration();
        while(e.hasMoreElements())
        {
            String s = (String) e.nextElement();
            walked += s;
            // Every element but "3" is deleted through the enumeration itself, yet all five are
            // still visited, so only "3" remains.
            if(!s.equals("3")) e.DeleteCurrentElement();
        }
        assertEquals("12345", walked);
        list.Add("6");
        walked = "";
        // a plain walk goes on past an element removed under it
        for(Enumeration en = list.GetEnumeration(); en.hasMoreElements(); )
        {
            Object o = en.nextElement();
            walked += o;
            list.Remove(o);
        }
        // The list holds "3" and "6". Each is removed right after it is read, the walk still
        // reaches "6", and the list ends empty.
        assertEquals("36", walked);
        assertFalse(list.GetEnumeration().hasMoreElements());
    }

    @Test
    public void FindPathGoesAroundWallsOrGivesNull()
    {
        // a wall down column 1 with a gap at the bottom row
        boolean[][] open = new boolean[3][3];
        // The array is indexed [y][x]. Column x=1 is blocked except at y=2, so the route from
        // (0,0) to (2,0) must pass through the bottom row.
        for(int y = 0; y < 3; y++) for(int x = 0; x < 3; x++) open[y][x] = x != 1 || y == 2;
        Vector path = RectGridGraphPathFinder.FindPath(open, new Point(0, 0), new Point(2, 0), 0);
        // The expected path leaves out the start, ends at the goal and takes diagonal steps, such
        // as (0,1) to (1,2).
        assertEquals("[(0,1), (1,2), (2,1), (2,0)]", Str(path));
        // Closing the gap at (1,2) blocks all of column 1, so no path exists.
        open[2][1] = false;
        assertNull(RectGridGraphPathFinder.FindPath(open, new Point(0, 0), new Point(2, 0), 0));
        // the goal itself may always be entered
        assertEquals("[(1,0)]", Str(RectGridGraphPathFinder.FindPath(open, new Point(0, 0), new Point(1, 0), 0)));
    }

    private static String Str(Vector path)
    {
        Vector v = new Vector();
        for(int i = 0; i < path.size(); i++) v.addElement("(" + ((Point) path.elementAt(i)).x + "," + ((Point) path.elementAt(i)).y + ")");
        return v.toString();
    }
}
