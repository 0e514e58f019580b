package dravanor.util;

import java.awt.Point;

//------------------------------------------------------------------------
//
// Direction - 0 is the cell itself, 1..8 its eight neighbours.
//
//------------------------------------------------------------------------
public class Direction
{
    public static Point GetDelta(byte direction) { throw new UnsupportedOperationException("issue 2"); }
}
