/*
 * Behavior that, on about one Update in four, picks a random cell near the character, retargets
 * the order found under "Move" in its active list to that cell, and makes that order current.
 * Update returns 0 whether or not anything changed.
 */
package dravanor.ronin.order;

import dravanor.graphics.TileMap;
import dravanor.ronin.BattleServer;
import dravanor.ronin.character.RoninCharacter;

import java.awt.Point;
import java.util.Random;

public class Wander extends Behavior
{
	private static int		smiClassID;

	private static final String	NAME		= "Wander";

	private static Random	smRandom	= new Random();

	public String GetName()
	{
		return (Wander.NAME);
	}

	protected int GetClassID()
	{
		return (Wander.smiClassID);
	}

	protected void SetClassID(int i)
	{
		Wander.smiClassID = i;
	}

	public int Update(RoninCharacter c, BattleServer server)
	{
		if ((Wander.smRandom.nextInt() & 3) == 0)
		{
			// Each offset is 0..15 before the subtraction and -8..7 after it. From x 3, a draw of
			// 0 gives -5, which the clamp below raises to 0.
			int iDX = Wander.smRandom.nextInt() & 0x0f;
			int iDY = Wander.smRandom.nextInt() & 0x0f;
			iDX -= 8;
			iDY -= 8;

			Order o = c.GetActiveOrderList().Find("Move");
			// Without a Move order in the active list, nothing happens.
			if (o != null)
			{
				Point position = c.GetPosition();

				int iX = position.x + iDX;
				int iY = position.y + iDY;
				TileMap tileMap = server.GetBattleState().GetMap();
				int iXMax = tileMap.GetWidth() - 1;
				int iYMax = tileMap.GetHeight() - 1;
				if (iX < 0)
					iX = 0;
				else if (iX > iXMax)
					iX = iXMax;
				if (iY < 0)
					iY = 0;
				else if (iY > iYMax)
					iY = iYMax;
				o.Init(c.GetID(), new OrderTarget(OrderTarget.CELL, (short) iX, (short) iY));
				c.SetCurrentOrder(o);
			}
		}
		return (0);
	}

	public Order Clone()
	{
		return (new Wander());
	}
}
