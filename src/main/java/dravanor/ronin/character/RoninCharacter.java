package dravanor.ronin.character;

import dravanor.graphics.Animation;
import dravanor.ronin.BattleNode;
import dravanor.ronin.BattleServer;
import dravanor.ronin.BattleState;
import dravanor.ronin.Player;
import dravanor.ronin.order.Behavior;
import dravanor.ronin.order.Move;
import dravanor.ronin.order.Order;
import dravanor.ronin.order.OrderList;
import dravanor.ronin.order.Traverse;
import dravanor.util.ExceptionManager;
import dravanor.util.RealtimeEvent;
import dravanor.util.RealtimeQueue;
import dravanor.util.ResourceManager;

import java.awt.Image;
import java.awt.Point;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Enumeration;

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

    private static final int MIN_DELAY = 100;
    private static final String[] FACINGS = { "FN", "FE", "FS", "FW" };

    private CharacterTemplate mTemplate;
    private int miID;
    private int miOwnerID;
    private Point mPosition = new Point();
    private int miHitPoints;
    private int miAggression;
    private OrderList mActiveOrders = new OrderList();
    private Order mCurrentOrder;
    private Order mBehavior;        // what the character goes back to when an order is done
    private BattleNode mBattleNode;
    private Animation mAnimation;

    protected RoninCharacter(CharacterTemplate template, int iID, int iOwnerID)
    {
        super(0);
        mTemplate = template;
        miID = iID;
        miOwnerID = iOwnerID;
        miHitPoints = template.miMaxHitPoints;
        // Each character holds its own copies, since orders keep their targets.
        for (Enumeration e = template.mOrders.GetEnumeration(); e.hasMoreElements();)
            mActiveOrders.AddOrder(((Order) e.nextElement()).Clone());
        SetCurrentOrder(mActiveOrders.Find("Loiter"));
    }

    public CharacterTemplate GetTemplate() { return mTemplate; }
    public String GetName() { return mTemplate.GetName(); }
    public int GetID() { return miID; }
    public int GetOwnerID() { return miOwnerID; }
    public void SetOwnerID(int iOwnerID) { miOwnerID = iOwnerID; }
    public Point GetPosition() { return mPosition; }
    public void SetPosition(int iX, int iY) { mPosition = new Point(iX, iY); }
    public int GetHitPoints() { return miHitPoints; }
    public void SetHitPoints(int iHitPoints) { miHitPoints = iHitPoints; }
    public int GetMaxHitPoints() { return mTemplate.miMaxHitPoints; }
    public int GetAttackSkill() { return mTemplate.miAttack; }
    public int GetDefendSkill() { return mTemplate.miDefend; }
    public int GetMinDamage() { return mTemplate.miMinDamage; }
    public int GetMaxDamage() { return mTemplate.miMaxDamage; }
    public int GetSpeed() { return mTemplate.miSpeed; }
    public void SetAggression(int iAggression) { miAggression = iAggression; }
    public OrderList GetActiveOrderList() { return mActiveOrders; }
    public Order GetCurrentOrder() { return mCurrentOrder; }

    public Animation GetAnimation()
    {
        if (mAnimation == null)
        {
            try
            {
                InitImages(null);
            }
            catch (MalformedURLException e)
            {
                ExceptionManager.HandleException(e);
            }
        }
        return mAnimation;
    }

    public Image GetCard()
    {
        try
        {
            return ResourceManager.GetRM().GetImage("Cards/" + mTemplate.msCard + ".gif", true);
        }
        catch (MalformedURLException e)
        {
            ExceptionManager.HandleException(e);
            return null;
        }
    }

    /** A behaviour stays to come back to; any other order runs until it is done. */
    public void SetCurrentOrder(Order order)
    {
        if (order instanceof Behavior && !(order instanceof Move))
            mBehavior = order;
        mCurrentOrder = order;
    }

    /** Ends the current order: back to the behaviour. */
    public void FinishOrder()
    {
        mCurrentOrder = mBehavior;
    }

    public void SetBattleNode(BattleNode node)
    {
        // Drops a run still queued, so a new node never gets two.
        RealtimeQueue.GetQ().Remove(this);
        mBattleNode = node;
    }

    /** Loads the sprite of the character's kind; every player sees the same one. */
    public void InitImages(Player player) throws MalformedURLException
    {
        Animation a = new Animation(ResourceManager.GetRM().GetImage("Chars/" + mTemplate.msSprite + ".gif", true));
        // One row per facing: a fighting frame, then standing that way.
        for (int i = 0; i < 4; i++)
            a.AddSequence(FACINGS[i], i, 0, 2);
        a.AddSequence("S", 2, 1, 1);
        a.SetCurrentSequence("S", true);
        mAnimation = a;
    }

    /** Cells between here and p, counting diagonal steps as one. */
    public int GetDistance(Point p)
    {
        return Math.max(Math.abs(p.x - mPosition.x), Math.abs(p.y - mPosition.y));
    }

    /** The traversal bits of all the character's Traverse orders. */
    public int GetTraversalMask()
    {
        int iMask = 0;
        for (Enumeration e = mActiveOrders.GetEnumeration(); e.hasMoreElements();)
        {
            Object o = e.nextElement();
            if (o instanceof Traverse)
                iMask |= ((Traverse) o).GetMask();
        }
        return iMask;
    }

    /** The character's Traverse order for a cell of that mask, or null. */
    public Traverse GetTraverse(int iCellMask)
    {
        for (Enumeration e = mActiveOrders.GetEnumeration(); e.hasMoreElements();)
        {
            Object o = e.nextElement();
            if (o instanceof Traverse && (((Traverse) o).GetMask() & iCellMask) != 0)
                return (Traverse) o;
        }
        return null;
    }

    public void Execute(long lTime, RealtimeQueue rq)
    {
        BattleNode node = mBattleNode;
        if (!(node instanceof BattleServer) || miHitPoints <= 0)
            return;
        int iDelay = 0;
        try
        {
            iDelay = RunOrder((BattleServer) node);
        }
        catch (IOException e)
        {
            ExceptionManager.HandleException(e);
        }
        if (mBattleNode == node)
        {
            mlTime = lTime + Math.max(iDelay, MIN_DELAY);
            rq.Push(this);
        }
    }

    /**
     * Runs the current order once. An aggressive character stands and fights instead of following
     * its behaviour; an action is walked towards until in reach, done once, and then ended.
     */
    private int RunOrder(BattleServer server) throws IOException
    {
        Order o = mCurrentOrder;
        if (o == null)
            return 0;
        if (miAggression > 0 && o == mBehavior)
            o = mActiveOrders.Find("Loiter");
        if ((o.GetFlags() & Order.ACTION) == 0)
            return o.Update(this, server);

        BattleState state = server.GetBattleState();
        Point p = o.GetTargetPosition(state);
        if (p != null && GetDistance(p) > o.GetMaxDistance())
        {
            int iDelay = Move.Step(this, server, p, o.GetMaxDistance());
            if (iDelay >= 0)
                return iDelay;
            p = null;
        }
        int iDelay = 0;
        if (p != null && !(o instanceof Traverse
                && (state.GetCastle().GetTraversalMask(p.x, p.y) & ((Traverse) o).GetMask()) == 0))
            iDelay = o.Update(this, server);
        if (mCurrentOrder == o)
            FinishOrder();
        return iDelay;
    }
}
