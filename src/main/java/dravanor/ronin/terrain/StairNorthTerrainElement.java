package dravanor.ronin.terrain;

import dravanor.graphics.TileSet;

//////////////////////////////////////////////////////////////////////////////
public class StairNorthTerrainElement extends ThreeByTwoTerrainElement
{
	public StairNorthTerrainElement(int index)
	{
		// The middle column (N and S) is walkable; the other cells are climbable.
		super(index, "StairNorth",
				"Tiles/StairNorth-3x2.gif",
				index == N || index == S ? WALKABLE : CLIMBABLE);
	}

	//////////////////////////////////////////////////////////////////////////////
	public static void AddTiles(TileSet tileSet)
	{
		// Tile set positions follow this call order (middle column, then NE, NW, then SE, SW),
		// not index order.
		tileSet.AddTile(new StairNorthTerrainElement(N));
		tileSet.AddTile(new StairNorthTerrainElement(S));

		tileSet.AddTile(new StairNorthTerrainElement(NE));
		tileSet.AddTile(new StairNorthTerrainElement(NW));

		tileSet.AddTile(new StairNorthTerrainElement(SE));
		tileSet.AddTile(new StairNorthTerrainElement(SW));
	}
}
