/*
 * Base for movement orders. Update moves the character to the target cell through a CharacterMove
 * event and returns the subclass's delay. GetMask gives each movement kind a bit that is used to
 * build terrain traversal masks.
 */
package dravanor.ronin.order;

import dravanor.ronin.BattleServer;
import dravanor.ronin.character.RoninCharacter;
import dravanor.ronin.event.CharacterMove;

import java.io.IOException;

public abstract class Traverse extends Action
{
	public static final String	GOAL					= "Traverse";

	public static final int		TRAVERSE_DELAY_NORMAL	= 500;
	public static final int		TRAVERSE_DELAY_FAST		= 250;
	public static final int		TRAVERSE_DELAY_SLOW		= 1000;

	public String GetGoal()
	{
		return (Traverse.GOAL);
	}

	public int GetFlags()
	{
		return (TARGETS_CELL | GIVEN_BY_PLAYER | WITHIN_REACH | ACTION | MOVES_CHARACTER);
	}

	public int Update(RoninCharacter c, BattleServer battleServer) throws IOException
	{
		if (!battleServer.GetBattleState().IsOccupied(mTarget.GetPosition()))
		{
			battleServer.HandleEvent(new CharacterMove(c.GetID(), mTarget.GetX(), mTarget.GetY()));
			return (GetDelayEstimate());
		}
		// An occupied target cell moves nothing and returns 0.
		return (0);
	}

	public abstract int GetMask();
}
