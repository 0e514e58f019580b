package dravanor.ronin.order;

import dravanor.io.Message;
import dravanor.ronin.BattleServer;
import dravanor.ronin.character.RoninCharacter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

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
    private int miCharacterID;
    private Order mOrder;

    public OrderCommand() { }
    public OrderCommand(int iCharacterID, Order order)
    {
        miCharacterID = iCharacterID;
        mOrder = order;
    }

    public void Write(DataOutputStream dos) throws IOException
    {
        dos.writeInt(miCharacterID);
        Order.Pack(mOrder, dos);
    }

    public void Read(DataInputStream dis) throws IOException
    {
        miCharacterID = dis.readInt();
        mOrder = Order.UnPack(dis);
    }

    public void Execute(Object target)
    {
        RoninCharacter c = ((BattleServer) target).GetBattleState().GetCharacters().FindCharacter(miCharacterID);
        if (c != null)
            c.SetCurrentOrder(mOrder);
    }
}
