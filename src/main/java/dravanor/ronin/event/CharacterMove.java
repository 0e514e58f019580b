package dravanor.ronin.event;

import dravanor.ronin.BattleClient;
import dravanor.ronin.BattleServer;

public class CharacterMove extends Event
{
    public CharacterMove() { }
    public CharacterMove(int iCharacterID, int iX, int iY) { throw new UnsupportedOperationException("issue 3"); }
    public void UpdateServer(BattleServer server) { throw new UnsupportedOperationException("issue 3"); }
    public void UpdateClient(BattleClient client) { throw new UnsupportedOperationException("issue 3"); }
}
