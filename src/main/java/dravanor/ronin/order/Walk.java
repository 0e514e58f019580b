/*
 * Walking order that keeps Traverse's occupancy check and move event but scales the returned delay
 * by character speed. GetDelayEstimate still reports the normal constant.
 */
package dravanor.ronin.order;

import dravanor.ronin.BattleServer;
import dravanor.ronin.character.RoninCharacter;
import dravanor.ronin.event.CharacterMove;

import java.io.IOException;

public class Walk extends Traverse
{
	private static int			smiClassID;

	private static final String	NAME	= "Walk";
	private static final int	MASK	= 1;

	public String GetName()
	{
		return (Walk.NAME);
	}

	public int GetDelayEstimate()
	{
		return (Traverse.TRAVERSE_DELAY_NORMAL);
	}

	protected int GetClassID()
	{
		return (Walk.smiClassID);
	}

	protected void SetClassID(int i)
	{
		Walk.smiClassID = i;
	}

	public int Update(RoninCharacter c, BattleServer server) throws IOException
	{
		if (!server.GetBattleState().IsOccupied(mTarget.GetPosition()))
		{
			server.HandleEvent(new CharacterMove(c.GetID(), mTarget.GetX(), mTarget.GetY()));
			// Integer division: speed 2 gives 500 and speed 3 gives 333.
			return (1000 / c.GetSpeed());
		}
		return (0);
	}

	public int GetMask()
	{
		return (Walk.MASK);
	}

	public Order Clone()
	{
		return (new Walk());
	}
}
