package dravanor.ronin.terrain;

import dravanor.graphics.TileSet;

//////////////////////////////////////////////////////////////////////////////
public class StairNorthTerrainElement extends ThreeByTwoTerrainElement
{
	public StairNorthTerrainElement(int index)
	{
		// The middle column (1 and 4) passes 1; the other cells pass 4.
		super(index, "StairNorth",
				"Tiles/StairNorth-3x2.gif",
				index == 1 || index == 4 ? 1 : 4);
	}

	//////////////////////////////////////////////////////////////////////////////
	public static void AddTiles(TileSet tileSet)
	{
		// Tile set positions follow this call order (middle column, then 2, 0, then 5, 3), not
		// index order.
		tileSet.AddTile(new StairNorthTerrainElement(1));
		tileSet.AddTile(new StairNorthTerrainElement(4));

		tileSet.AddTile(new StairNorthTerrainElement(2));
		tileSet.AddTile(new StairNorthTerrainElement(0));

		tileSet.AddTile(new StairNorthTerrainElement(5));
		tileSet.AddTile(new StairNorthTerrainElement(3));
	}
}
