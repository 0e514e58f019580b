/*
 * Base for terrain that changes during a battle and runs on the realtime queue. Start binds the
 * element to either the server or a client, records the battle state and queues the element. Each
 * Execute calls Update and requeues the element at the returned offset, until Update returns 0 or
 * less or Stop has been called. Subclasses supply per-cell images, passive orders and point
 * management, and GetTraversalMask derives a cell's movement bits from those passive orders.
 */
package dravanor.ronin.terrain;

import dravanor.graphics.SubImage;
import dravanor.ronin.BattleClient;
import dravanor.ronin.BattleNode;
import dravanor.ronin.BattleServer;
import dravanor.ronin.BattleState;
import dravanor.ronin.character.RoninCharacter;
import dravanor.ronin.order.Order;
import dravanor.ronin.order.OrderList;
import dravanor.ronin.order.RespondToTerrain;
import dravanor.ronin.order.Traverse;
import dravanor.util.RealtimeEvent;
import dravanor.util.RealtimeQueue;

import java.util.Enumeration;

public abstract class ActiveTerrainElement extends RealtimeEvent
{
	/**
	 * Compared with the ID in RespondToTerrain orders to decide which characters react to this
	 * element.
	 */
	private int					miID;
	private boolean				mbStopped;
	protected BattleServer		mBattleServer;
	protected BattleClient		mBattleClient;
	protected BattleState		mBattleState;

	public ActiveTerrainElement()
	{
		super(0);
	}

	public abstract SubImage GetSubImage(int iX, int iY);

	public abstract SubImage GetBlueSubImage(int iX, int iY);

	public abstract OrderList GetPassiveOrders(int iX, int iY);

	public abstract boolean CanAddPoint(int iX, int iY, TerrainElement te);

	public abstract void AddPoint(int iX, int iY, TerrainElement te);

	public abstract TerrainElement Relinquish(int iX, int iY);

	public int Update(long lTime)
	{
		return (0);
	}

	public void Trigger()
	{
	}

	public void HandleSimpleEvent(int iParam1, int iParam2, int iParam3)
	{
	}

	public void Execute(long lTime, RealtimeQueue rq)
	{
		// Reschedules itself as long as Update() asks for a later call
		if (!mbStopped)
		{
			int iTimeIncrement = Update(lTime);
			// A non-positive increment leaves the element out of the queue; Start pushes it again.
			if (iTimeIncrement > 0)
			{
				mlTime = lTime + iTimeIncrement;
				rq.Push(this);
			}
		}
	}

	public void Start(BattleNode bn)
	{
		// Exactly one of the server and client references is set, so subclasses test mBattleServer
		// for null to run server-only logic.
		if (bn instanceof BattleServer)
		{
			mBattleClient = null;
			mBattleServer = (BattleServer) bn;
		}
		else
		{
			mBattleClient = (BattleClient) bn;
			mBattleServer = null;
		}
		mBattleState = bn.GetBattleState();
		mbStopped = false;
		RealtimeQueue.GetQ().Push(this);
	}

	public void Stop()
	{
		mbStopped = true;
		mBattleClient = null;
		mBattleServer = null;
	}

	public void Reset()
	{
	}

	public void SetID(int i)
	{
		miID = i;
	}

	public int GetID()
	{
		return (miID);
	}

	public int GetTraversalMask(int iX, int iY)
	{
		int iMask = 0;
		// For example, passive orders Walk (1) and Swim (2) give mask 3; orders that are not
		// Traverse add nothing.
		Enumeration e = this.GetPassiveOrders(iX, iY).GetEnumeration();
		while (e.hasMoreElements())
		{
			Object o = e.nextElement();
			if (o instanceof Traverse)
				iMask |= ((Traverse) o).GetMask();
		}
		return (iMask);
	}

	protected void SetCurrentOrderToRespondToTerrain()
	{
		// Runs only on the server. For each character, the first matching RespondToTerrain order
		// becomes current, and the break exits only that character's inner loop.
		if (mBattleServer != null)
		{
			for (Enumeration e = mBattleServer.GetBattleState().GetCharacters().GetEnumeration(); e.hasMoreElements();)
			{
				RoninCharacter c = (RoninCharacter) e.nextElement();
				for (Enumeration e2 = c.GetActiveOrderList().GetEnumeration(); e2.hasMoreElements();)
				{
					Order o = (Order) e2.nextElement();
					if ((o instanceof RespondToTerrain) && (((RespondToTerrain) o).GetActiveTerrainID() == miID))
					{
						c.SetCurrentOrder(o);
						break;
					}
				}
			}
		}
	}
}
