package dravanor.ronin.order;

import dravanor.io.Message;

//------------------------------------------------------------------------
//
// OrderCommand - carries an order for one character from the battle
//                view to the battle's server (BattleNode.HandleCommand);
//                executed there, it makes the order that character's
//                current order.
//
//------------------------------------------------------------------------
public class OrderCommand extends Message
{
    public OrderCommand() { }
    public OrderCommand(int iCharacterID, Order order) { throw new UnsupportedOperationException("issue 3"); }
    public void Execute(Object target) { throw new UnsupportedOperationException("issue 3"); }
}
