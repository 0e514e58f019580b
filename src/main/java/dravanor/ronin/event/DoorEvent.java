/*
 * Opens or closes a door in the castle's active terrain by ID. The server applies the change and
 * then broadcasts it; each client applies it as it arrives.
 */
package dravanor.ronin.event;

import dravanor.ronin.BattleClient;
import dravanor.ronin.BattleServer;
import dravanor.ronin.BattleState;
import dravanor.ronin.terrain.Door;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class DoorEvent extends Event
{
    private int miDoorID;
    private boolean mbOpen;

    public DoorEvent() { }
    public DoorEvent(int iDoorID, boolean bOpen)
    {
        miDoorID = iDoorID;
        mbOpen = bOpen;
    }

    /**
     * Writes the ID as an int and the open flag as one boolean byte; Read follows the same order.
     */
    public void Write(DataOutputStream dos) throws IOException
    {
        dos.writeInt(miDoorID);
        dos.writeBoolean(mbOpen);
    }

    public void Read(DataInputStream dis) throws IOException
    {
        miDoorID = dis.readInt();
        mbOpen = dis.readBoolean();
    }

    private void Apply(BattleState state)
    {
        // The ID must name a Door; any other kind of terrain makes this cast throw
        // ClassCastException.
        Door door = (Door) state.GetCastle().GetActiveTerrainByID(miDoorID);
        // True opens the door and false closes it.
        if (mbOpen)
            door.Open();
        else
            door.Close();
    }

    public void UpdateServer(BattleServer server)
    {
        Apply(server.GetBattleState());
        server.SendEvent(this);
    }

    public void UpdateClient(BattleClient client) { Apply(client.GetBattleState()); }
}
