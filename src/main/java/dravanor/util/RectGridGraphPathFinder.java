package dravanor.util;

import java.awt.Point;
import java.util.Vector;

//------------------------------------------------------------------------
//
// RectGridGraphPathFinder - shortest paths over a rectangular grid of
//                           cells, each cell linked to its eight
//                           neighbours (Direction 1..8).
//
//------------------------------------------------------------------------
public class RectGridGraphPathFinder
{
    /**
     * pbOpen is indexed [y][x]; a cell can be entered when it is true (the goal always can).
     * Returns the cells from the one after start up to goal, or null when goal cannot be reached.
     */
    public static Vector FindPath(boolean[][] pbOpen, Point start, Point goal) { throw new UnsupportedOperationException("issue 2"); }
    public static void ShutDown() { throw new UnsupportedOperationException("issue 2"); }
}
