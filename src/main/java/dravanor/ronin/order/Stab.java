/*
 * A Strike that supplies only its own name and class ID; the hit roll, damage and delay all come
 * from Strike and Action.
 */
package dravanor.ronin.order;

public class Stab extends Strike
{
	private static int		smiClassID;

	public static final String	NAME	= "Stab";

	public String GetName()
	{
		return (Stab.NAME);
	}

	protected int GetClassID()
	{
		return (Stab.smiClassID);
	}

	protected void SetClassID(int i)
	{
		Stab.smiClassID = i;
	}

	public Order Clone()
	{
		return (new Stab());
	}
}
