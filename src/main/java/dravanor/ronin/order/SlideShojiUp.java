/*
 * Order that looks up the active terrain element at its target cell and slides it up there if it
 * is a Shoji. The class ID is a static field, so SetClassID affects every instance.
 */
package dravanor.ronin.order;

import dravanor.ronin.BattleServer;
import dravanor.ronin.character.RoninCharacter;
import dravanor.ronin.terrain.ActiveTerrainElement;
import dravanor.ronin.terrain.Shoji;

public class SlideShojiUp extends Action
{
	private static int		smiClassID;

	public static final String	NAME	= "Slide Shoji UP";

	public int GetFlags()
	{
		return (TARGETS_CELL | GIVEN_BY_PLAYER | ACTION);
	}

	public String GetGoal()
	{
		return SlideShojiUp.NAME;
	}

	public String GetName()
	{
		return SlideShojiUp.NAME;
	}

	public int Update(RoninCharacter c, BattleServer server)
	{
		ActiveTerrainElement at = server.GetBattleState().GetCastle().GetActiveTerrain(mTarget.GetX(), mTarget.GetY());
		// Any other terrain element, or none, is ignored, but the fixed delay of 500 is still
		// returned.
		if ((at != null) && (at instanceof Shoji))
			((Shoji) at).SlideUp(mTarget.GetX(), mTarget.GetY());
		return (500);
	}

	protected int GetClassID()
	{
		return (SlideShojiUp.smiClassID);
	}

	protected void SetClassID(int i)
	{
		SlideShojiUp.smiClassID = i;
	}

	public Order Clone()
	{
		return (new SlideShojiUp());
	}
}
