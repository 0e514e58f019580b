/*
 * Methods that both BattleClient and BattleServer provide to a battle, events and commands.
 */
package dravanor.ronin;

import dravanor.io.Message;
import dravanor.ronin.event.Event;

public interface BattleNode {
	
   public BattleState GetBattleState();
   
   public Battle GetBattle();
   
   public void HandleEvent(Event theEvent);
   
   public void HandleCommand(Message theCommand);
   
   public void Start();
}
