/*
 * Moves a character to a cell. The server applies the move and then broadcasts it; each client
 * applies it as it arrives.
 */
package dravanor.ronin.event;

import dravanor.ronin.BattleClient;
import dravanor.ronin.BattleServer;
import dravanor.ronin.BattleState;
import dravanor.ronin.character.RoninCharacter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class CharacterMove extends Event
{
    private int miCharacterID, miX, miY;

    public CharacterMove() { }
    public CharacterMove(int iCharacterID, int iX, int iY)
    {
        miCharacterID = iCharacterID;
        miX = iX;
        miY = iY;
    }

    /**
     * Three ints in order: character ID, x, y.
     */
    public void Write(DataOutputStream dos) throws IOException
    {
        dos.writeInt(miCharacterID);
        dos.writeInt(miX);
        dos.writeInt(miY);
    }

    public void Read(DataInputStream dis) throws IOException
    {
        miCharacterID = dis.readInt();
        miX = dis.readInt();
        miY = dis.readInt();
    }

    private void Apply(BattleState state)
    {
        RoninCharacter c = state.GetCharacters().FindCharacter(miCharacterID);
        // An unknown ID is ignored, but the server still sends the event on.
        if (c != null)
            state.MoveCharacter(c, miX, miY);
    }

    /**
     * The server applies the move before sending it, so its own state is updated first.
     */
    public void UpdateServer(BattleServer server)
    {
        Apply(server.GetBattleState());
        server.SendEvent(this);
    }

    public void UpdateClient(BattleClient client) { Apply(client.GetBattleState()); }
}
