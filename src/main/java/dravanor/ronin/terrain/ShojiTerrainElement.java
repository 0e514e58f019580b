/*
 * Describes one shoji tile, intact or burnt, including the CLEAR tile shown where no panel stands.
 * Its name, made of a prefix plus the NAMES entry, is what Shoji.Start reads to tell left panels
 * (ShojiLB, ShojiLX) from right ones. AddBurntTiles appends the burnt set and records its start in
 * a static field, which GetBurntIndex adds to a tile's index.
 */
package dravanor.ronin.terrain;

import dravanor.graphics.SubImage;
import dravanor.graphics.TileSet;

import java.util.Vector;

//////////////////////////////////////////////////////////////////////////////
public class ShojiTerrainElement extends TerrainElement
{
	private int					miIndex;
	private boolean				mbBurnt;
	private Vector				mBurningSubImages;
	/**
	 * Set by AddBurntTiles, so GetBurntIndex is only meaningful after that call.
	 */
	private static int			smiFirstBurntIndex;

	public static final int		RT		= 0;			// Right top
	public static final int		LT		= 1;			// Left top
	public static final int		RX		= 2;			// Right cross
	public static final int		LX		= 3;			// Left cross
	public static final int		LB		= 4;			// Left bottom
	public static final int		RB		= 5;			// Right bottom
	public static final int		CLEAR	= 6;			// Clear

	// Helper
	private static final String[]	NAMES =
	{
		"RT",
		"LT",
		"RX",
		"LX",
		"LB",
		"RB",
		"Shoji0"
	};

	//////////////////////////////////////////////////////////////////////////////
	public ShojiTerrainElement(int index)
	{
		this(index, false);
	}

	/**
	 * Burnt tiles and CLEAR are WALKABLE and other intact tiles are BURNABLE. The fifth argument
	 * is Shoji.class only for intact tiles.
	 */
	public ShojiTerrainElement(int index, boolean bBurnt)
	{
		// The sheet is two cells wide; for example, LB (4) is at x = 0, y = 64. CLEAR uses the
		// brick cell at (32, 0).
		super((bBurnt ? "ShojiBurnt" : "Shoji") + NAMES[index],
				bBurnt ? "Tiles/ShojiBurnt-2x3.gif" : (index == CLEAR ? "Tiles/DarkBrick-3x2.gif" : "Tiles/shoji-2x3.gif"),
				bBurnt || index == CLEAR ? WALKABLE : BURNABLE,
				index == CLEAR ? 32 : (index % 2) * 32,
				index == CLEAR ? 0 : (index / 2) * 32, bBurnt ? null : Shoji.class, null);

		miIndex = index;
		mbBurnt = bBurnt;

		// Init the burning sub images
		if (index != CLEAR && !bBurnt)
		{
			// Intact panel tiles get three flame frames, one per two-cell-wide block of the flames
			// sheet, hence the 64-pixel steps; CLEAR and burnt tiles keep null.
			mBurningSubImages = new Vector();

			int xx = (index % 2) * 32;
			int yy = (index / 2) * 32;

			mBurningSubImages.addElement(new SubImage("Tiles/ShojiFlames-2x3x3.gif",
					xx, yy, 32, 32));

			mBurningSubImages.addElement(new SubImage("Tiles/ShojiFlames-2x3x3.gif",
					xx + 64, yy, 32, 32));

			mBurningSubImages.addElement(new SubImage("Tiles/ShojiFlames-2x3x3.gif",
					xx + 128, yy, 32, 32));

			// Drop the spare capacity of the vector
			mBurningSubImages.trimToSize();
		}
	}

	//////////////////////////////////////////////////////////////////////////////
	public static void AddBurntTiles(TileSet tileSet)
	{
		// Burnt tiles RT to RB are appended in index order, so index plus this start finds each
		// one; CLEAR has no burnt tile of its own.
		smiFirstBurntIndex = tileSet.size();

		for (int ii = 0; ii <= RB; ii++)
			tileSet.AddTile(new ShojiTerrainElement(ii, true));
	}

	//////////////////////////////////////////////////////////////////////////////
	public Vector GetBurningSubImages()
	{
		return mBurningSubImages;
	}

	//////////////////////////////////////////////////////////////////////////////
	public int GetIndex()
	{
		return miIndex;
	}

	//////////////////////////////////////////////////////////////////////////////
	public boolean IsBurnable()
	{
		// CLEAR and burnt tiles never burn.
		return (miIndex == CLEAR || mbBurnt ? false : true);
	}

	//////////////////////////////////////////////////////////////////////////////
	public int GetBurntIndex()
	{
		int index = miIndex;

		// The CLEAR tile when burnt has same look as RB
		if (index == CLEAR)
			index = RB;

		return index + smiFirstBurntIndex;
	}

}
