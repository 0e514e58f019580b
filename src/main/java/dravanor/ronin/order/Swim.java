/*
 * Movement itself is done by Traverse.Update. Its mask bit is combined with other Traverse masks,
 * such as Walk's 1, when a terrain cell's passive orders are scanned.
 */
package dravanor.ronin.order;

/**
 * Traverse order with mask value 2. Each step takes TRAVERSE_DELAY_SLOW.
 */
public class Swim extends Traverse
{
	private static int		smiClassID;

	public static final String	NAME	= "Swim";

	public static final int		MASK	= 2;

	public String GetName()
	{
		return (Swim.NAME);
	}

	public int GetDelayEstimate()
	{
		return (Traverse.TRAVERSE_DELAY_SLOW);
	}

	protected int GetClassID()
	{
		return (Swim.smiClassID);
	}

	protected void SetClassID(int iClassID)
	{
		Swim.smiClassID = iClassID;
	}

	public int GetMask()
	{
		return (Swim.MASK);
	}

	public Order Clone()
	{
		return (new Swim());
	}
}
