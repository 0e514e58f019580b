package dravanor.ronin.event;

import dravanor.ronin.BattleClient;
import dravanor.ronin.BattleServer;

public class CharacterAttack extends Event
{
    public CharacterAttack() { }
    public CharacterAttack(int iAttackerID, int iVictimID, int iDamage, boolean bRanged, int iX, int iY) { throw new UnsupportedOperationException("issue 3"); }
    public void UpdateServer(BattleServer server) { throw new UnsupportedOperationException("issue 3"); }
    public void UpdateClient(BattleClient client) { throw new UnsupportedOperationException("issue 3"); }
}
