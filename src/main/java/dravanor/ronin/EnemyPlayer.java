package dravanor.ronin;

//------------------------------------------------------------------------
//
// EnemyPlayer - the computer side that owns every castle at the start
//               (smEnemy), or another player in a network game.
//
//------------------------------------------------------------------------
public class EnemyPlayer extends Player
{
    public static final int COMPUTER_ID = 0;

    public static EnemyPlayer smEnemy;

    /** The computer: no army on the map. */
    public EnemyPlayer(Client client) { super("Computer", COMPUTER_ID, client, false); }

    /** Another player: a red flag on the map. */
    public EnemyPlayer(String name, int id, Client client) { super(name, id, client, true); }
}
