package dravanor.ronin.event;

import dravanor.ronin.BattleClient;
import dravanor.ronin.BattleServer;
import dravanor.ronin.character.RoninCharacter;

//------------------------------------------------------------------------
//
// CharacterAdd - brings a character into a battle (CharacterSet.SendAddEvents).
//
//------------------------------------------------------------------------
public class CharacterAdd extends Event
{
    public CharacterAdd() { }
    public CharacterAdd(RoninCharacter character) { throw new UnsupportedOperationException("issue 3"); }
    public void UpdateServer(BattleServer server) { throw new UnsupportedOperationException("issue 3"); }
    public void UpdateClient(BattleClient client) { throw new UnsupportedOperationException("issue 3"); }
}
