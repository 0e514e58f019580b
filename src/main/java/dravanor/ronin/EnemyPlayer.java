package dravanor.ronin;

//------------------------------------------------------------------------
//
// EnemyPlayer - the computer side that owns every castle at the start
//               (smEnemy), or another player in a network game.
//
//------------------------------------------------------------------------
public class EnemyPlayer extends Player
{
    public static EnemyPlayer smEnemy;

    public EnemyPlayer(Client client) { super(client); throw new UnsupportedOperationException("issue 3"); }
    public EnemyPlayer(String name, int id, Client client) { super(name, id, client); throw new UnsupportedOperationException("issue 3"); }
}
