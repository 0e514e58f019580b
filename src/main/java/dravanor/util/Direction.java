package dravanor.util;

import java.awt.Point;

//------------------------------------------------------------------------
//
// Direction - 0 is the cell itself, 1..8 its eight neighbours going
//             round from north (1) clockwise to north-west (8).
//
//------------------------------------------------------------------------
public class Direction
{
    private static final int[] DX = { 0,  0,  1, 1, 1, 0, -1, -1, -1 };
    private static final int[] DY = { 0, -1, -1, 0, 1, 1,  1,  0, -1 };

    public static Point GetDelta(byte direction) { return new Point(DX[direction], DY[direction]); }
}
