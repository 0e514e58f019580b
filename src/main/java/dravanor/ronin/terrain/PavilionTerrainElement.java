/*
 * Builds the pavilion tiles in an intact and a burnt form, and maps each intact tile to its burnt
 * counterpart. AddTiles registers fourteen intact tiles, and AddBurntTiles appends twelve burnt
 * ones in index order. AddBurntTiles records where the burnt tiles start in a static field shared
 * by every instance. GetBurntIndex adds that start to a tile's index, so AddBurntTiles must run
 * before any burnt index is asked for. Intact tiles also carry three flame frames for drawing them
 * while they burn.
 */
package dravanor.ronin.terrain;

import dravanor.graphics.SubImage;
import dravanor.graphics.TileSet;
import dravanor.ronin.order.Walk;

import java.util.Vector;

//////////////////////////////////////////////////////////////////////////////
public class PavilionTerrainElement extends TerrainElement
{
	private Vector	mBurningSubImages;
	private boolean	mbBurnt;
	private int		miIndex;

	/**
	 * Tile set position of the first burnt tile, set by AddBurntTiles; it is zero until then.
	 */
	private static int	smiFirstBurntIndex;

	public static final int		NW		=  0;			// North-west top
	public static final int		N		=  1;			// North
	public static final int		NE		=  2;			// North-east top
	public static final int		W		=  3;			// West
	public static final int		FLOOR	=  4;			// Floor
	public static final int		E		=  5;			// East
	public static final int		SW		=  6;			// South-west top
	public static final int		S		=  7;			// South
	public static final int		SE		=  8;			// South-east top
	public static final int		SWB		=  9;			// South-west bottom
	public static final int		SB		= 10;			// South bottom
	public static final int		SEB		= 11;			// South-east bottom
	public static final int		DOOR	= 12;			// Door hidden
	public static final int		DOORB	= 13;			// Door

	//////////////////////////////////////////////////////////////////////////////
	public static void AddTiles(TileSet tileSet)
	{
		tileSet.AddTile(new PavilionTerrainElement(NW, false));
		tileSet.AddTile(new PavilionTerrainElement(NE, false));
		tileSet.AddTile(new PavilionTerrainElement(W, false));
		tileSet.AddTile(new PavilionTerrainElement(E, false));
		tileSet.AddTile(new PavilionTerrainElement(SW, false));
		tileSet.AddTile(new PavilionTerrainElement(SE, false));

		tileSet.AddTile(new PavilionTerrainElement(SWB, false));
		tileSet.AddTile(new PavilionTerrainElement(SEB, false));

		tileSet.AddTile(new PavilionTerrainElement(N, false));
		tileSet.AddTile(new PavilionTerrainElement(FLOOR, false));
		tileSet.AddTile(new PavilionTerrainElement(S, false));

		tileSet.AddTile(new PavilionTerrainElement(DOOR, false));

		tileSet.AddTile(new PavilionTerrainElement(SB, false));
		tileSet.AddTile(new PavilionTerrainElement(DOORB, false));
	}

	//////////////////////////////////////////////////////////////////////////////
	public static void AddBurntTiles(TileSet tileSet)
	{
		// Burnt tiles take the set positions from here on, in index order 0 to SEB, which
		// GetBurntIndex relies on; for example, with 14 tiles already present, burnt S (7) sits at
		// 21.
		smiFirstBurntIndex = tileSet.size();

		for (int ii = 0; ii <= SEB; ii++)
			tileSet.AddTile(new PavilionTerrainElement(ii, true));
	}

	//////////////////////////////////////////////////////////////////////////////
	private PavilionTerrainElement(int index, boolean bBurnt)
	{
		// Indices below DOOR come from a sheet three cells wide, so W (3) is at x = 0, y = 32.
		// DOOR and DOORB come from a one-cell-wide door sheet, at y = 0 and y = 32. Burnt tiles
		// get no flags and intact ones get BURNABLE.
		super(bBurnt ? "PavilionBurnt" : "Pavilion",
				bBurnt ? "Tiles/PavilionBurnt-3x4.gif" : (index < DOOR ? "Tiles/Pavilion-3x4.gif" : "Tiles/PavilionDoor-1x2.gif"),
				bBurnt ? 0 : BURNABLE,
				index < DOOR ? (index % 3) * 32 : 0,
				index < DOOR ? (index / 3) * 32 : ((index - DOOR) % 2) * 32);

		miIndex = index;
		mbBurnt = bBurnt;

		// Floor, both door tiles and every burnt tile offer a Walk order; the other intact tiles
		// get none here.
		if (bBurnt || index == DOOR || index == DOORB || index == FLOOR)
			AddPassiveOrder(new Walk());

		// Only intact tiles get flame frames, so burnt tiles return null from GetBurningSubImages.
		// The door tiles take the flames of S and SB, whose cells lie in the same three-wide grid;
		// for example, DOORB becomes SB (10), giving x = 32, y = 96.
		if (!bBurnt)
		{
			// Init the burning sub images
			if (index == DOOR)
				index = S;
			if (index == DOORB)
				index = SB;

			InitBurningSubImages((index % 3) * 32, (index / 3) * 32);
		}
	}

	//////////////////////////////////////////////////////////////////////////////
	private void InitBurningSubImages(int xx, int yy)
	{
		// The three frames sit at the same cell in three blocks 96 pixels (three cells) apart on
		// the flames sheet, and the vector order is the frame order.
		mBurningSubImages = new Vector();

		mBurningSubImages.addElement(new SubImage("Tiles/PavilionFlames-3x4x3.gif",
				xx, yy, 32, 32));

		mBurningSubImages.addElement(new SubImage("Tiles/PavilionFlames-3x4x3.gif",
				xx + 96, yy, 32, 32));

		mBurningSubImages.addElement(new SubImage("Tiles/PavilionFlames-3x4x3.gif",
				xx + 192, yy, 32, 32));
	}

	//////////////////////////////////////////////////////////////////////////////
	public Vector GetBurningSubImages()
	{
		return mBurningSubImages;
	}

	//////////////////////////////////////////////////////////////////////////////
	public boolean IsBurnable()
	{
		return (mbBurnt ? false : true);
	}

	//////////////////////////////////////////////////////////////////////////////
	public int GetBurntIndex()
	{
		// Doors map onto S and SB because the burnt tiles stop at SEB, so no burnt door index
		// exists.
		int index = miIndex;

		// The door tiles when burnt look like the S and SB tiles
		if (index == DOOR)
			index = S;
		if (index == DOORB)
			index = SB;

		return index + smiFirstBurntIndex;
	}
}
