/*
 * Passes a cell-based event to an active terrain looked up by ID, which handles it itself. The
 * server applies it and then broadcasts it; each client applies it as it arrives.
 */
package dravanor.ronin.event;

import dravanor.ronin.BattleClient;
import dravanor.ronin.BattleServer;
import dravanor.ronin.BattleState;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class SimpleActiveTerrainEvent extends Event
{
    private int miTerrainID;
    private short miX, miY;

    public SimpleActiveTerrainEvent() { }
    public SimpleActiveTerrainEvent(int iTerrainID, short x, short y)
    {
        miTerrainID = iTerrainID;
        miX = x;
        miY = y;
    }

    /**
     * Writes the terrain ID as an int, then x and y as 2-byte shorts; Read takes them back in that
     * order.
     */
    public void Write(DataOutputStream dos) throws IOException
    {
        dos.writeInt(miTerrainID);
        dos.writeShort(miX);
        dos.writeShort(miY);
    }

    public void Read(DataInputStream dis) throws IOException
    {
        miTerrainID = dis.readInt();
        miX = dis.readShort();
        miY = dis.readShort();
    }

    private void Apply(BattleState state)
    {
        // The terrain decides what the event means at (x, y); the third argument is always 0 from
        // this event.
        state.GetCastle().GetActiveTerrainByID(miTerrainID).HandleSimpleEvent(miX, miY, 0);
    }

    public void UpdateServer(BattleServer server)
    {
        Apply(server.GetBattleState());
        server.SendEvent(this);
    }

    public void UpdateClient(BattleClient client) { Apply(client.GetBattleState()); }
}
