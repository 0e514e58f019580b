/*
 * Terrain pieces for aqueduct tiles, one per constant from WITH_LEGS (0) to SPOUT_BOTTOM_DRY (12).
 * The constant selects the coordinates passed along with the aqueduct tile image, the walkability
 * and whether the piece carries a Bash Aquaduct order. Aquaduct builds its shared wet and dry
 * replacement pieces from these constants.
 */
package dravanor.ronin.terrain;

import dravanor.ronin.order.BashAquaduct;

public class AquaductTerrainElement extends TerrainElement
{
	public static final int				WITH_LEGS			= 0;
	public static final int				WITHOUT_LEGS		= 1;
	public static final int				BROKEN_WET			= 2;
	public static final int				BROKEN_DRY			= 3;
	public static final int				DEBRIS_WET			= 4;
	public static final int				DEBRIS_DRY			= 5;
	public static final int				CROSSES_WALL		= 6;
	public static final int				ENTERS_WALL			= 7;
	public static final int				EMERGES_FROM_WALL	= 8;
	public static final int				SPOUT_WET			= 9;
	public static final int				SPOUT_DRY			= 10;
	public static final int				SPOUT_BOTTOM_WET	= 11;
	public static final int				SPOUT_BOTTOM_DRY	= 12;

	/**
	 * Both tables are indexed by the piece constant, so a new constant needs an entry in each; for
	 * example, BROKEN_DRY (3) yields 32 and 64.
	 */
	private static final int[]	COORDX	= new int[]
										{
				0,
				0,
				0,
				32,
				0,
				32,
				0,
				0,
				0,
				0,
				32,
				0,
				32};
	private static final int[]	COORDY	= new int[]
										{
				0,
				32,
				64,
				64,
				96,
				96,
				128,
				160,
				192,
				224,
				224,
				256,
				256};

	/**
	 * Debris and wet spout bottom are walkable. Only the legless piece offers Bash Aquaduct.
	 */
	public AquaductTerrainElement(int i)
	{
		super("aquaduct", "Tiles/aquaduct-2x9.gif", (i == AquaductTerrainElement.DEBRIS_WET) || (i == AquaductTerrainElement.DEBRIS_DRY) || (i == AquaductTerrainElement.SPOUT_BOTTOM_WET) ? WALKABLE
				: 0, AquaductTerrainElement.COORDX[i], AquaductTerrainElement.COORDY[i], Aquaduct.class, i == AquaductTerrainElement.WITHOUT_LEGS ? new BashAquaduct() : null);
	}
}
