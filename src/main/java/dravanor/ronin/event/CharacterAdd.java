/*
 * Brings a character into a battle on every node. The server reuses a cached character with the
 * same ID or builds a new one from the named template. It then places it on the map and sends out
 * the event with the position the state chose. Each client rebuilds the character the same way,
 * puts it at that position and loads its images for the local player.
 */
package dravanor.ronin.event;

import dravanor.ronin.BattleClient;
import dravanor.ronin.BattleServer;
import dravanor.ronin.BattleState;
import dravanor.ronin.character.CharacterTemplate;
import dravanor.ronin.character.RoninCharacter;
import dravanor.util.ExceptionManager;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;

//------------------------------------------------------------------------
//
// CharacterAdd - brings a character into a battle (CharacterSet.SendAddEvents).
//
//------------------------------------------------------------------------
public class CharacterAdd extends Event
{
    /**
     * The template is sent by name, and CharacterTemplate.Find turns that name back into a
     * template on the receiving side.
     */
    private String mTemplateName;
    private int miID, miOwnerID, miX, miY, miHitPoints;

    public CharacterAdd() { }
    public CharacterAdd(RoninCharacter character)
    {
        mTemplateName = character.GetTemplate().GetName();
        miID = character.GetID();
        miOwnerID = character.GetOwnerID();
        miX = character.GetPosition().x;
        miY = character.GetPosition().y;
        miHitPoints = character.GetHitPoints();
    }

    /**
     * Writes the template name with writeUTF, then five ints; Read takes them in the same order.
     */
    public void Write(DataOutputStream dos) throws IOException
    {
        dos.writeUTF(mTemplateName);
        dos.writeInt(miID);
        dos.writeInt(miOwnerID);
        dos.writeInt(miX);
        dos.writeInt(miY);
        dos.writeInt(miHitPoints);
    }

    public void Read(DataInputStream dis) throws IOException
    {
        mTemplateName = dis.readUTF();
        miID = dis.readInt();
        miOwnerID = dis.readInt();
        miX = dis.readInt();
        miY = dis.readInt();
        miHitPoints = dis.readInt();
    }

    /** The cached character with this ID, or a new one of the named kind. */
    private RoninCharacter Make(BattleState state)
    {
        // A character found in the cache by ID is reused; a new one is built only when the cache
        // has none.
        RoninCharacter c = state.mCharacterCache.FindCharacter(miID);
        if (c == null)
            c = CharacterTemplate.Find(mTemplateName).CreateCharacter(miID, miOwnerID);
        // Owner and hit points are set in both cases, so a cached character takes the values
        // carried by this event.
        c.SetOwnerID(miOwnerID);
        c.SetHitPoints(miHitPoints);
        return c;
    }

    /** A joining side attacks: it starts on the attackers' cells. */
    public void UpdateServer(BattleServer server)
    {
        RoninCharacter c = Make(server.GetBattleState());
        // The state picks the cell, so the position taken from the constructor is overwritten here
        // before sending; clients are therefore placed where the server put the character.
        server.GetBattleState().AddCharacter(c, true);
        miX = c.GetPosition().x;
        miY = c.GetPosition().y;
        server.SendEvent(this);
        // The server records the character only after the event has gone out.
        server.AddCharacter(c);
    }

    public void UpdateClient(BattleClient client)
    {
        BattleState state = client.GetBattleState();
        RoninCharacter c = Make(state);
        // The client adds the character to the set first, then moves it to the server's cell.
        state.GetCharacters().Add(c);
        state.MoveCharacter(c, miX, miY);
        try
        {
            c.InitImages(client.GetBattle().mClient.mPlayer);
        }
        catch (MalformedURLException e)
        {
            // If image loading fails, the error goes to ExceptionManager and the character stays
            // in the set.
            ExceptionManager.HandleException(e);
        }
    }
}
