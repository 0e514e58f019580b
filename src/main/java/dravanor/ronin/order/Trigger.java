/*
 * Order that fires a castle active terrain element chosen by a stored ID rather than by target
 * cell. The ID is set at construction or by UnPackMe, copied by Clone, and passed to
 * TriggerActiveTerrain on every Update, which always returns 500.
 */
package dravanor.ronin.order;

import dravanor.ronin.BattleServer;
import dravanor.ronin.character.RoninCharacter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Trigger extends Order
{
	private int					miActiveTerrainID;

	private static int			smiClassID;

	private static final String	NAME	= "Trigger";

	public int GetFlags()
	{
		return (TARGETS_CELL | GIVEN_BY_PLAYER | ACTION);
	}

	public String GetGoal()
	{
		return (Trigger.NAME);
	}

	public String GetName()
	{
		return (Trigger.NAME);
	}

	public Trigger()
	{
	}

	public Trigger(int iActiveTerrainID)
	{
		miActiveTerrainID = iActiveTerrainID;
	}

	/**
	 * The ID follows the superclass fields, so PackMe and UnPackMe must keep this same order.
	 */
	protected void PackMe(DataOutputStream dos) throws IOException
	{
		super.PackMe(dos);
		dos.writeInt(miActiveTerrainID);
	}

	protected void UnPackMe(DataInputStream dis) throws IOException
	{
		super.UnPackMe(dis);
		miActiveTerrainID = dis.readInt();
	}

	public int Update(RoninCharacter c, BattleServer server)
	{
		server.GetBattleState().GetCastle().TriggerActiveTerrain(miActiveTerrainID);
		return (500);
	}

	protected int GetClassID()
	{
		return (Trigger.smiClassID);
	}

	protected void SetClassID(int i)
	{
		Trigger.smiClassID = i;
	}

	public Order Clone()
	{
		return (new Trigger(miActiveTerrainID));
	}
}
