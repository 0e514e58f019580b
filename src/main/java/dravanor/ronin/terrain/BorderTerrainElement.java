/*
 * Base for border tiles whose name and coordinates both come from a single direction index into
 * three parallel tables.
 */
package dravanor.ronin.terrain;

public abstract class BorderTerrainElement extends TerrainElement
{
	public static final int			NW				= 3;
	public static final int			N				= 4;
	public static final int			NE				= 5;
	public static final int			ISE				= 6;
	public static final int			ISW				= 7;
	public static final int			INE				= 8;
	public static final int			INW				= 9;
	public static final int			W				= 10;
	public static final int			E				= 11;
	public static final int			SW				= 12;
	public static final int			S				= 13;
	public static final int			SE				= 14;

	/**
	 * Indices 0 to 2 have suffixes but no named constant. The directions run from NW (3) to SE
	 * (14), matching the 15 entries in each table.
	 */
	protected static final String[]	SUFFIX			=
													{
			"0",
			"1",
			"2",
			"nw",
			"n",
			"ne",
			"ise",
			"isw",
			"ine",
			"inw",
			"w",
			"e",
			"sw",
			"s",
			"se"					};
	protected static final int[]	COORDX			=
													{
			32,
			32,
			32,
			0,
			32,
			64,
			0,
			64,
			0,
			64,
			0,
			64,
			0,
			32,
			64						};
	protected static final int[]	COORDY			=
													{
			32,
			64,
			96,
			0,
			0,
			0,
			32,
			32,
			64,
			64,
			96,
			96,
			128,
			128,
			128						};

	protected BorderTerrainElement(int iSuffix, String sPrefix, String sImageFilename, int iTraversalModifiers)
	{
		// With prefix "p" and N (4), the name becomes "p_n" and the coordinates are 32 and 0.
		super(sPrefix + "_" + BorderTerrainElement.SUFFIX[iSuffix], sImageFilename, iTraversalModifiers, BorderTerrainElement.COORDX[iSuffix], BorderTerrainElement.COORDY[iSuffix]);
	}
}
