package dravanor.ronin.order;

import java.awt.Point;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

//------------------------------------------------------------------------
//
// OrderTarget - the cell, or the character, an order acts on.
//
//------------------------------------------------------------------------
public class OrderTarget
{
    public static final int CELL      = 0;
    public static final int CHARACTER = 1;

    public OrderTarget(int iKind, short x, short y) { throw new UnsupportedOperationException("issue 3"); }
    public OrderTarget(int iKind, int iCharacterID, short x, short y) { throw new UnsupportedOperationException("issue 3"); }
    public int GetKind() { throw new UnsupportedOperationException("issue 3"); }
    public int GetX() { throw new UnsupportedOperationException("issue 3"); }
    public int GetY() { throw new UnsupportedOperationException("issue 3"); }
    public Point GetPosition() { throw new UnsupportedOperationException("issue 3"); }
    public int GetCharacterID() { throw new UnsupportedOperationException("issue 3"); }
    public void Write(DataOutputStream dos) throws IOException { throw new UnsupportedOperationException("issue 3"); }
    public static OrderTarget Read(DataInputStream dis) throws IOException { throw new UnsupportedOperationException("issue 3"); }
}
