package dravanor.ronin;

import dravanor.ronin.castle.Castle;
import dravanor.ronin.character.CharacterSet;
import dravanor.ronin.character.CharacterTemplate;
import dravanor.ronin.character.NinjaTemplate;
import dravanor.ronin.character.RoninCharacter;
import dravanor.ronin.character.SamuraiTemplate;
import dravanor.ronin.character.ScoutTemplate;
import dravanor.ronin.character.ArcherTemplate;

import java.awt.Point;
import java.util.Enumeration;

//------------------------------------------------------------------------
//
// Player - a player of the game, with the characters it owns and the
//          army that carries them on the map.
//
//------------------------------------------------------------------------
public class Player
{
    /** The standalone player's ID; the computer's is EnemyPlayer.COMPUTER_ID. */
    public static final int STANDALONE_ID = 1;
    /** Where armies first stand on the map. */
    static final Point START = new Point(560, 350);

    public String mName;
    public int miID;
    public CharacterSet mCharacters = new CharacterSet();
    protected Client mClient;
    protected Army mArmy;

    /** The standalone player: a small army, no home castle, at a start point on the map. */
    public Player(Client client) { this("Ronin", STANDALONE_ID, client); }

    /** A samurai, a ninja, a scout and an archer: between them every terrain action. */
    public Player(String name, int id, Client client)
    {
        this(name, id, client, true);
        CharacterTemplate[] troops = { SamuraiTemplate.GetInstance(), NinjaTemplate.GetInstance(),
            ScoutTemplate.GetInstance(), ArcherTemplate.GetInstance() };
        for (int i = 0; i < troops.length; i++)
        {
            RoninCharacter c = troops[i].CreateCharacter(id);
            mCharacters.Add(c);
            mArmy.AddCharacter(c);
        }
    }

    protected Player(String name, int id, Client client, boolean bArmy)
    {
        mName = name;
        miID = id;
        mClient = client;
        if (bArmy)
            mArmy = new Army(this, new Point(START.x, START.y), null, client, false);
    }

    public Army GetArmy() { return mArmy; }

    /** True when the player holds no castle. */
    public boolean IsPoor()
    {
        if (mClient.mCastles != null)
            for (Enumeration e = mClient.mCastles.elements(); e.hasMoreElements();)
                if (((Castle) e.nextElement()).GetOwnerID() == miID)
                    return false;
        return true;
    }
}
