package dravanor.util;

import java.awt.Point;
import java.util.Arrays;
import java.util.Vector;

//------------------------------------------------------------------------
//
// RectGridGraphPathFinder - shortest paths over a rectangular grid of
//                           cells, each cell linked to its eight
//                           neighbours (Direction 1..8). A* search:
//                           a straight step costs 10, a diagonal 14.
//
//------------------------------------------------------------------------
public class RectGridGraphPathFinder
{
    // reused between searches, released by ShutDown
    private static int[] smiCost;           // best known cost to each cell
    private static byte[] smDirection;      // the step that reached each cell
    private static boolean[] smbDone;

    /**
     * pbOpen is indexed [y][x]; a cell can be entered when it is true (the goal always can).
     * Returns the cells from the one after start up to the nearest cell within iReach steps of goal
     * (goal itself when iReach is 0), or null when no such cell can be reached.
     */
    public static synchronized Vector FindPath(boolean[][] pbOpen, Point start, Point goal, int iReach)
    {
        int iHeight = pbOpen.length, iWidth = pbOpen[0].length, iCells = iWidth * iHeight;
        if(goal.x < 0 || goal.y < 0 || goal.x >= iWidth || goal.y >= iHeight) return null;
        if(smiCost == null || smiCost.length < iCells)
        {
            smiCost = new int[iCells];
            smDirection = new byte[iCells];
            smbDone = new boolean[iCells];
        }
        Arrays.fill(smiCost, 0, iCells, Integer.MAX_VALUE);
        Arrays.fill(smbDone, 0, iCells, false);

        int iStart = start.y * iWidth + start.x, iGoal = goal.y * iWidth + goal.x, iFound = -1;
        Heap heap = new Heap();
        smiCost[iStart] = 0;
        heap.Insert(Integer.valueOf(iStart), 0);
        while(!heap.IsEmpty())
        {
            int iCell = ((Integer) heap.RemoveMin()).intValue();
            if(smbDone[iCell]) continue;
            smbDone[iCell] = true;
            if(Math.max(Math.abs(iCell % iWidth - goal.x), Math.abs(iCell / iWidth - goal.y)) <= iReach)
            {
                iFound = iCell;
                break;
            }
            for(byte d = 1; d <= 8; d++)
            {
                Point delta = Direction.GetDelta(d);
                int x = iCell % iWidth + delta.x, y = iCell / iWidth + delta.y, iNext = y * iWidth + x;
                if(x < 0 || y < 0 || x >= iWidth || y >= iHeight || smbDone[iNext]) continue;
                if(!pbOpen[y][x] && iNext != iGoal) continue;
                int iCost = smiCost[iCell] + (d % 2 == 1 ? 10 : 14);
                if(iCost < smiCost[iNext])
                {
                    smiCost[iNext] = iCost;
                    smDirection[iNext] = d;
                    int dx = Math.max(Math.abs(goal.x - x) - iReach, 0), dy = Math.max(Math.abs(goal.y - y) - iReach, 0);
                    heap.Insert(Integer.valueOf(iNext), iCost + 10 * Math.max(dx, dy) + 4 * Math.min(dx, dy));
                }
            }
        }
        while(!heap.IsEmpty()) heap.RemoveMin();
        if(iFound < 0) return null;

        // walk back from the cell found along the steps that reached each cell
        Vector path = new Vector();
        Point p = new Point(iFound % iWidth, iFound / iWidth);
        while(p.x != start.x || p.y != start.y)
        {
            path.insertElementAt(new Point(p), 0);
            Point delta = Direction.GetDelta(smDirection[p.y * iWidth + p.x]);
            p.translate(-delta.x, -delta.y);
        }
        return path;
    }

    public static synchronized void ShutDown()
    {
        smiCost = null;
        smDirection = null;
        smbDone = null;
    }
}
