package dravanor.ronin;

import dravanor.io.MessageSocket;

import java.io.IOException;

//------------------------------------------------------------------------
//
// RoninSPClient - the client's side of the game server connection.
//
//------------------------------------------------------------------------
public class RoninSPClient
{
    public RoninSPClient(MessageSocket socket, Client client) { throw new UnsupportedOperationException("issue 5"); }
    public void AttackCastle(String castleName) throws IOException { throw new UnsupportedOperationException("issue 5"); }
    public void Speak(String s) throws IOException { throw new UnsupportedOperationException("issue 5"); }
    public void EndBattle(String castleName, int iNewOwnerID) throws IOException { throw new UnsupportedOperationException("issue 5"); }
    public void MoveArmy(int iX, int iY) throws IOException { throw new UnsupportedOperationException("issue 5"); }
    public void Logout() throws IOException { throw new UnsupportedOperationException("issue 5"); }
    public void ShutDown() { throw new UnsupportedOperationException("issue 5"); }
}
