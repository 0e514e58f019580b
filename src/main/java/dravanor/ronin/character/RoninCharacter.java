package dravanor.ronin.character;

import dravanor.graphics.Animation;
import dravanor.ronin.BattleNode;
import dravanor.ronin.Player;
import dravanor.ronin.order.Order;
import dravanor.ronin.order.OrderList;
import dravanor.util.RealtimeEvent;
import dravanor.util.RealtimeQueue;

import java.awt.Image;
import java.awt.Point;
import java.net.MalformedURLException;

//------------------------------------------------------------------------
//
// RoninCharacter - one fighter. On the realtime queue it runs its
//                  current order while its battle node is a
//                  BattleServer, and pushes itself again after the delay
//                  the order returns; with no node it stops.
//
//------------------------------------------------------------------------
public class RoninCharacter extends RealtimeEvent
{
    /** Base of the IDs of the characters this process makes: the player id in the upper 16 bits. */
    public static int smiBaseID;

    protected RoninCharacter(CharacterTemplate template, int iID, int iOwnerID) { super(0); throw new UnsupportedOperationException("issue 3"); }

    public CharacterTemplate GetTemplate() { throw new UnsupportedOperationException("issue 3"); }
    public String GetName() { throw new UnsupportedOperationException("issue 3"); }
    public int GetID() { throw new UnsupportedOperationException("issue 3"); }
    public int GetOwnerID() { throw new UnsupportedOperationException("issue 3"); }
    public void SetOwnerID(int iOwnerID) { throw new UnsupportedOperationException("issue 3"); }
    public Point GetPosition() { throw new UnsupportedOperationException("issue 3"); }
    public void SetPosition(int iX, int iY) { throw new UnsupportedOperationException("issue 3"); }
    public Animation GetAnimation() { throw new UnsupportedOperationException("issue 3"); }
    public Image GetCard() { throw new UnsupportedOperationException("issue 3"); }
    public int GetHitPoints() { throw new UnsupportedOperationException("issue 3"); }
    public void SetHitPoints(int iHitPoints) { throw new UnsupportedOperationException("issue 3"); }
    public int GetMaxHitPoints() { throw new UnsupportedOperationException("issue 3"); }
    public int GetAttackSkill() { throw new UnsupportedOperationException("issue 3"); }
    public int GetDefendSkill() { throw new UnsupportedOperationException("issue 3"); }
    public int GetMinDamage() { throw new UnsupportedOperationException("issue 3"); }
    public int GetMaxDamage() { throw new UnsupportedOperationException("issue 3"); }
    public int GetSpeed() { throw new UnsupportedOperationException("issue 3"); }
    public int GetAggression() { throw new UnsupportedOperationException("issue 3"); }
    public void SetAggression(int iAggression) { throw new UnsupportedOperationException("issue 3"); }
    public OrderList GetActiveOrderList() { throw new UnsupportedOperationException("issue 3"); }
    public Order GetCurrentOrder() { throw new UnsupportedOperationException("issue 3"); }
    public void SetCurrentOrder(Order order) { throw new UnsupportedOperationException("issue 3"); }
    public void SetBattleNode(BattleNode node) { throw new UnsupportedOperationException("issue 3"); }
    /** Loads the sprite as the given player sees it. */
    public void InitImages(Player player) throws MalformedURLException { throw new UnsupportedOperationException("issue 3"); }
    public void Execute(long lTime, RealtimeQueue rq) { throw new UnsupportedOperationException("issue 3"); }
}
