/*
 * A Strike whose delay is chosen per instance, defaulting to 500, and travels with the order when
 * it is packed; Clone carries it over.
 */
package dravanor.ronin.order;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class StabX extends Strike
{
	private int				miDelay;

	private static int		smiClassID;

	public static final String	NAME	= "StabX";

	public String GetName()
	{
		return (StabX.NAME);
	}

	protected int GetClassID()
	{
		return (StabX.smiClassID);
	}

	protected void SetClassID(int i)
	{
		StabX.smiClassID = i;
	}

	public StabX()
	{
		miDelay = 500;
	}

	public StabX(int i)
	{
		miDelay = i;
	}

	public Order Clone()
	{
		return (new StabX(miDelay));
	}

	public int GetDelayEstimate()
	{
		return (miDelay);
	}

	/**
	 * The delay is written after the superclass fields, so UnPackMe must read it back at that same
	 * position.
	 */
	protected void PackMe(DataOutputStream dos) throws IOException
	{
		super.PackMe(dos);
		dos.writeInt(miDelay);
	}

	protected void UnPackMe(DataInputStream dis) throws IOException
	{
		super.UnPackMe(dis);
		miDelay = dis.readInt();
	}
}
