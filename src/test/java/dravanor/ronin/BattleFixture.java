/*
 * Lets battle rules be tested without a network or a display. The constructor passes nulls to
 * BattleServer, builds a BattleState for the castle under the standalone player ID, and starts the
 * castle's active terrain against this server. Tests place characters with Add and read the
 * recorded attacks from mAttacks.
 */
package dravanor.ronin;

import dravanor.io.Message;
import dravanor.ronin.castle.Castle;
import dravanor.ronin.character.CharacterTemplate;
import dravanor.ronin.character.RoninCharacter;
import dravanor.ronin.event.CharacterAttack;
import dravanor.ronin.event.Event;
import dravanor.util.ResourceManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

/**
 * A battle server on one castle with no Battle behind it: attacks are kept (attacker, victim,
 * damage) instead of applied; every other event is applied as usual.
 */
public class BattleFixture extends BattleServer
{
    /**
     * Each entry is an int[3] holding the first three ints that the attack's Write puts out, in
     * that order.
     */
    public Vector mAttacks = new Vector();

    public BattleFixture(Castle castle)
    {
        super(null, new BattleState(castle, Player.STANDALONE_ID), null, false);
        castle.StartActiveTerrain(this);
    }

    public static void PushRM()
    {
        // Pushes a plain classpath ResourceManager only when none is present, so calling it from
        // several tests adds at most one.
        if (ResourceManager.GetRM() == null)
            ResourceManager.PushRM(new ResourceManager());
    }

    /** A character of that kind placed at (x, y). */
    public RoninCharacter Add(CharacterTemplate t, int iOwnerID, int x, int y)
    {
        RoninCharacter c = t.CreateCharacter(iOwnerID);
        // The character joins the state's roster before it is moved, so MoveCharacter acts on a
        // character that the state already holds.
        GetBattleState().GetCharacters().Add(c);
        GetBattleState().MoveCharacter(c, x, y);
        return c;
    }

    public void HandleEvent(Event e)
    {
        if (e instanceof CharacterAttack)
        {
            try
            {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // The attack is written out and read back only to get at its fields; this relies
                // on its Write beginning with three ints.
                e.Write(new DataOutputStream(bytes));
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
                mAttacks.addElement(new int[] { in.readInt(), in.readInt(), in.readInt() });
            }
            catch (java.io.IOException ex)
            {
                // The checked exception is wrapped because HandleEvent declares none.
                throw new RuntimeException(ex);
            }
        }
        else
            super.HandleEvent(e);
    }

    /** The bytes a message writes. */
    public static byte[] Bytes(Message m) throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        m.Write(new DataOutputStream(bytes));
        return bytes.toByteArray();
    }
}
