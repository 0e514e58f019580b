/*
 * Announces the end of a battle with the winner's and loser's IDs. The server sends it to the
 * clients, settles its own Battle, tells the game server the result when it has a connection to
 * one, and then ends the battle. Each client only settles its own Battle.
 */
package dravanor.ronin.event;

import dravanor.ronin.Battle;
import dravanor.ronin.BattleClient;
import dravanor.ronin.BattleServer;
import dravanor.util.ExceptionManager;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class BattleOver extends Event
{
    private int miWinnerID;
    private int miLoserID;

    public BattleOver() { }
    public BattleOver(int iWinnerID, int iLoserID)
    {
        miWinnerID = iWinnerID;
        miLoserID = iLoserID;
    }

    /**
     * Writes the two IDs as 4-byte ints, winner first; Read must take them in this same order.
     */
    public void Write(DataOutputStream dos) throws IOException
    {
        dos.writeInt(miWinnerID);
        dos.writeInt(miLoserID);
    }

    public void Read(DataInputStream dis) throws IOException
    {
        miWinnerID = dis.readInt();
        miLoserID = dis.readInt();
    }

    /**
     * Sent before the battle's streams close; then the game server learns the new owner, and the
     * battle stops counting for a winner.
     */
    public void UpdateServer(BattleServer server)
    {
        // Broadcasting comes first so the clients get the result before EndBattle runs.
        server.SendEvent(this);
        Battle battle = server.GetBattle();
        battle.HandleBattleOver(miWinnerID, miLoserID);
        // The game server is told only when there is a connection to one; it gets the castle's
        // name and the winner's ID.
        if (server.mRoninSPClient != null)
        {
            try
            {
                server.mRoninSPClient.EndBattle(battle.GetCastle().mName, miWinnerID);
            }
            catch (IOException e)
            {
                // A failed report is passed on to ExceptionManager, and the battle still ends
                // below.
                ExceptionManager.HandleException(e);
            }
        }
        server.EndBattle();
    }

    public void UpdateClient(BattleClient client)
    {
        client.GetBattle().HandleBattleOver(miWinnerID, miLoserID);
    }
}
