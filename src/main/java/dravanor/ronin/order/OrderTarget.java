/*
 * Holds what an order acts on, either a cell or a character together with a cell. Write and Read
 * use one fixed stream layout, which Order's packing relies on for both kinds.
 */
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

    private int miKind;
    private int miCharacterID;
    private short miX, miY;

    /**
     * A cell target gets Integer.MIN_VALUE as its character ID, so it still writes the full
     * layout.
     */
    public OrderTarget(int iKind, short x, short y) { this(iKind, Integer.MIN_VALUE, x, y); }
    public OrderTarget(int iKind, int iCharacterID, short x, short y)
    {
        miKind = iKind;
        miCharacterID = iCharacterID;
        miX = x;
        miY = y;
    }
    public int GetKind() { return miKind; }
    public int GetX() { return miX; }
    public int GetY() { return miY; }
    public Point GetPosition() { return new Point(miX, miY); }
    public int GetCharacterID() { return miCharacterID; }

    public void Write(DataOutputStream dos) throws IOException
    {
        dos.writeInt(miKind);
        dos.writeInt(miCharacterID);
        dos.writeShort(miX);
        dos.writeShort(miY);
    }

    public static OrderTarget Read(DataInputStream dis) throws IOException
    {
        // Fields are read in the order Write sends them: kind and ID as ints, then x before y as
        // shorts.
        int iKind = dis.readInt();
        int iID = dis.readInt();
        short x = dis.readShort();
        return new OrderTarget(iKind, iID, x, dis.readShort());
    }
}
