/*
 * Applies one hit or heal to a character on the server and on each client, and shows the attack.
 * The server applies the change, broadcasts the event, shows the attack, and then checks whether
 * the battle is over. Clients apply the same change and show the attack.
 */
package dravanor.ronin.event;

import dravanor.ronin.BattleClient;
import dravanor.ronin.BattleServer;
import dravanor.ronin.BattleState;
import dravanor.ronin.character.RoninCharacter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Damage to a character (negative heals); an attacker of Integer.MIN_VALUE is the terrain.
 */
public class CharacterAttack extends Event
{
    private int miAttackerID, miVictimID, miDamage, miX, miY;
    private boolean mbRanged;

    public CharacterAttack() { }
    public CharacterAttack(int iAttackerID, int iVictimID, int iDamage, boolean bRanged, int iX, int iY)
    {
        miAttackerID = iAttackerID;
        miVictimID = iVictimID;
        miDamage = iDamage;
        mbRanged = bRanged;
        miX = iX;
        miY = iY;
    }

    /**
     * Wire order: attacker, victim, damage, ranged flag, then x and y; Read mirrors it.
     */
    public void Write(DataOutputStream dos) throws IOException
    {
        dos.writeInt(miAttackerID);
        dos.writeInt(miVictimID);
        dos.writeInt(miDamage);
        dos.writeBoolean(mbRanged);
        dos.writeInt(miX);
        dos.writeInt(miY);
    }

    public void Read(DataInputStream dis) throws IOException
    {
        miAttackerID = dis.readInt();
        miVictimID = dis.readInt();
        miDamage = dis.readInt();
        mbRanged = dis.readBoolean();
        miX = dis.readInt();
        miY = dis.readInt();
    }

    /** The living victim's hit points stay within 0..max; a hurt one turns aggressive, a dead one leaves the map. */
    private RoninCharacter Apply(BattleState state)
    {
        RoninCharacter victim = state.GetCharacters().FindCharacter(miVictimID);
        // A missing victim, or one already at 0 hit points, is left unchanged, so a second hit on
        // a dead character never removes it from the map again.
        if (victim != null && victim.GetHitPoints() > 0)
        {
            // Example: 10 hit points, max 60, damage 15 gives max(0, min(60, -5)) = 0; a heal of
            // -20 at 50 of 60 gives min(60, 70) = 60.
            int iHitPoints = Math.max(0, Math.min(victim.GetMaxHitPoints(), victim.GetHitPoints() - miDamage));
            victim.SetHitPoints(iHitPoints);
            // Only real damage makes the victim aggressive; a heal leaves aggression as it was.
            if (miDamage > 0)
                victim.SetAggression(1);
            if (iHitPoints == 0)
                state.RemoveFromMap(victim);
        }
        // Returns whatever was found, even a character that was already dead, or null.
        return victim;
    }

    public void UpdateServer(BattleServer server)
    {
        RoninCharacter victim = Apply(server.GetBattleState());
        server.SendEvent(this);
        server.GetBattle().DisplayAttack(miAttackerID, miVictimID, miX, miY, mbRanged);
        // The game-over check runs only when the victim exists and the server is itself in the
        // battle; it gets the attacker looked up by ID.
        if (victim != null && server.mbIsInBattle)
            server.CheckGameOver(server.GetBattleState().GetCharacters().FindCharacter(miAttackerID), victim);
    }

    public void UpdateClient(BattleClient client)
    {
        Apply(client.GetBattleState());
        client.GetBattle().DisplayAttack(miAttackerID, miVictimID, miX, miY, mbRanged);
    }
}
