/*
 * Starts or stops fire at one cell of a fire terrain. The server applies the change and then
 * broadcasts it; each client applies it as it arrives.
 */
package dravanor.ronin.event;

import dravanor.ronin.BattleClient;
import dravanor.ronin.BattleServer;
import dravanor.ronin.BattleState;
import dravanor.ronin.terrain.Fire;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class FireEvent extends Event
{
    private int miFireID;
    /**
     * Coordinates are shorts, so they go over the wire as 2 bytes each and must fit in
     * -32768..32767.
     */
    private short miX, miY;
    private boolean mbStart;

    public FireEvent() { }
    public FireEvent(int iFireID, short x, short y, boolean bStart)
    {
        miFireID = iFireID;
        miX = x;
        miY = y;
        mbStart = bStart;
    }

    /**
     * Wire order: fire ID int, x short, y short, start flag; Read must match it.
     */
    public void Write(DataOutputStream dos) throws IOException
    {
        dos.writeInt(miFireID);
        dos.writeShort(miX);
        dos.writeShort(miY);
        dos.writeBoolean(mbStart);
    }

    public void Read(DataInputStream dis) throws IOException
    {
        miFireID = dis.readInt();
        miX = dis.readShort();
        miY = dis.readShort();
        mbStart = dis.readBoolean();
    }

    private void Apply(BattleState state)
    {
        // The ID must name a Fire; any other terrain makes the cast throw ClassCastException.
        Fire fire = (Fire) state.GetCastle().GetActiveTerrainByID(miFireID);
        // True lights the cell and false puts it out.
        if (mbStart)
            fire.StartFire(miX, miY);
        else
            fire.StopFire(miX, miY);
    }

    public void UpdateServer(BattleServer server)
    {
        Apply(server.GetBattleState());
        server.SendEvent(this);
    }

    public void UpdateClient(BattleClient client) { Apply(client.GetBattleState()); }
}
