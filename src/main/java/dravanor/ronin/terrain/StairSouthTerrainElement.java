package dravanor.ronin.terrain;

import dravanor.graphics.TileSet;

//////////////////////////////////////////////////////////////////////////////
public class StairSouthTerrainElement extends ThreeByTwoTerrainElement
{
	public StairSouthTerrainElement(int index)
	{
		// The middle column (N and S) is walkable; the other cells are climbable.
		super(index, "StairSouth",
				"Tiles/StairSouth-3x2.gif",
				index == N || index == S ? WALKABLE : CLIMBABLE);
	}

	//////////////////////////////////////////////////////////////////////////////
	public static void AddTiles(TileSet tileSet)
	{
		// Tile set positions follow this call order (middle column, then NE, NW, then SE, SW),
		// not index order.
		tileSet.AddTile(new StairSouthTerrainElement(N));
		tileSet.AddTile(new StairSouthTerrainElement(S));

		tileSet.AddTile(new StairSouthTerrainElement(NE));
		tileSet.AddTile(new StairSouthTerrainElement(NW));

		tileSet.AddTile(new StairSouthTerrainElement(SE));
		tileSet.AddTile(new StairSouthTerrainElement(SW));
	}
}
