package dravanor.ronin;

import dravanor.ronin.character.CharacterSet;

//------------------------------------------------------------------------
//
// Player - a player of the game, with the characters it owns and the
//          army that carries them on the map.
//
//------------------------------------------------------------------------
public class Player
{
    public String mName;
    public int miID;
    public CharacterSet mCharacters;

    /** The standalone player: a small army, no home castle, at a start point on the map. */
    public Player(Client client) { throw new UnsupportedOperationException("issue 3"); }
    public Player(String name, int id, Client client) { throw new UnsupportedOperationException("issue 3"); }
    public Army GetArmy() { throw new UnsupportedOperationException("issue 3"); }
    /** True when the player holds no castle. */
    public boolean IsPoor() { throw new UnsupportedOperationException("issue 3"); }
}
