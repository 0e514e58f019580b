package dravanor.ronin.character;

import dravanor.ronin.order.Loiter;
import dravanor.ronin.order.Move;
import dravanor.ronin.order.Order;
import dravanor.ronin.order.OrderList;

//------------------------------------------------------------------------
//
// CharacterTemplate - one kind of character: its stats, sprite, card and
//                     active orders. It makes the characters of its kind.
//
//------------------------------------------------------------------------
public abstract class CharacterTemplate
{
    private static int smiCount;

    String msName, msSprite, msCard;
    int miMaxHitPoints, miAttack, miDefend, miMinDamage, miMaxDamage, miSpeed;
    OrderList mOrders = new OrderList();

    /** Every kind loiters and moves besides the orders given. */
    protected CharacterTemplate(String name, String sprite, String card, int[] piStats, Order[] orders)
    {
        msName = name;
        msSprite = sprite;
        msCard = card;
        miMaxHitPoints = piStats[0];
        miAttack = piStats[1];
        miDefend = piStats[2];
        miMinDamage = piStats[3];
        miMaxDamage = piStats[4];
        miSpeed = piStats[5];
        mOrders.AddOrder(new Loiter());
        mOrders.AddOrder(new Move());
        for (int i = 0; i < orders.length; i++)
            mOrders.AddOrder(orders[i]);
    }

    public String GetName() { return msName; }

    /** A new character of this kind, with the next ID of this process. */
    public RoninCharacter CreateCharacter(int iOwnerID)
    {
        return CreateCharacter(RoninCharacter.smiBaseID + (++smiCount), iOwnerID);
    }

    /** A character of this kind with the given ID (one made by another process). */
    public RoninCharacter CreateCharacter(int iID, int iOwnerID)
    {
        return new RoninCharacter(this, iID, iOwnerID);
    }

    /** The kind with that name, or null. */
    public static CharacterTemplate Find(String name)
    {
        CharacterTemplate[] all = { ArcherTemplate.GetInstance(), DaimyoTemplate.GetInstance(),
            GuardTemplate.GetInstance(), NinjaTemplate.GetInstance(), SamuraiTemplate.GetInstance(),
            ScoutTemplate.GetInstance(), ZenArcherTemplate.GetInstance(), UmakaiTemplate.GetInstance() };
        for (int i = 0; i < all.length; i++)
            if (all[i].GetName().equals(name))
                return all[i];
        return null;
    }
}
