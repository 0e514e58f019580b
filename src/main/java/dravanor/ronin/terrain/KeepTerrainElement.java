/*
 * Describes the keep tiles, each one 32-pixel cell of a sheet four cells wide, and registers them
 * with a tile set. A cell's index picks its position: the constructor turns the index into a pixel
 * offset, and AddTiles creates one element per used index. Tiles are added in a fixed order, so a
 * tile's position in the set follows that call order rather than its index. Indices 4 and 7 are
 * never added.
 */
package dravanor.ronin.terrain;

import dravanor.graphics.TileSet;

public class KeepTerrainElement extends TerrainElement
{
	public static final int		NWB		=  0;		// North-west bottom
	public static final int		NWT		=  1;		// North-west top
	public static final int		NET		=  2;		// North-east top
	public static final int		NEB		=  3;		// North-east bottom

	public static final int		UNUSED1	=  4;		// Unused

	public static final int		NWM		=  5;		// North-west middle
	public static final int		NEM		=  6;		// North-east middle

	public static final int		UNUSED2	=  7;		// Unused

	public static final int		WM		=  8;		// West middle
	public static final int		WX		=  9;
	public static final int		EX		= 10;
	public static final int		EM		= 11;		// East middle

	public static final int		WB		= 12;		// West bottom
	public static final int		SWM		= 13;		// South-west middle
	public static final int		SEM		= 14;		// South-east middle
	public static final int		EB		= 15;		// East bottom
	public static final int		SWT		= 16;		// South-west top
	public static final int		SWB		= 17;		// South-west bottom
	public static final int		SEB		= 18;		// South-east bottom
	public static final int		SET		= 19;		// South-east top

	//////////////////////////////////////////////////////////////////////////////
	public KeepTerrainElement(int index)
	{
		// The column is index % 4 and the row is index / 4, each times 32; for example, SWM (13)
		// gives x = 32, y = 96. The third argument is 0, where other elements pass flags such as
		// WALKABLE.
		super("keep",
				"Tiles/keep-4x5.gif",
				0,
				(index % 4) * 32,
				(index / 4) * 32);
	}

	//////////////////////////////////////////////////////////////////////////////
	public static void AddTiles(TileSet tileSet)
	{
		// Eighteen tiles are added: the north-west and north-east pairs first, then the south
		// pairs, then the west and east columns. Reordering these calls shifts each tile's
		// position in the set.
		tileSet.AddTile(new KeepTerrainElement(NWT));
		tileSet.AddTile(new KeepTerrainElement(NET));
		tileSet.AddTile(new KeepTerrainElement(NWM));
		tileSet.AddTile(new KeepTerrainElement(NEM));
		tileSet.AddTile(new KeepTerrainElement(NWB));
		tileSet.AddTile(new KeepTerrainElement(NEB));

		tileSet.AddTile(new KeepTerrainElement(SWT));
		tileSet.AddTile(new KeepTerrainElement(SET));
		tileSet.AddTile(new KeepTerrainElement(SWM));
		tileSet.AddTile(new KeepTerrainElement(SEM));
		tileSet.AddTile(new KeepTerrainElement(SWB));
		tileSet.AddTile(new KeepTerrainElement(SEB));

		tileSet.AddTile(new KeepTerrainElement(WM));
		tileSet.AddTile(new KeepTerrainElement(WX));
		tileSet.AddTile(new KeepTerrainElement(WB));
		tileSet.AddTile(new KeepTerrainElement(EB));
		tileSet.AddTile(new KeepTerrainElement(EX));
		tileSet.AddTile(new KeepTerrainElement(EM));
	}
}
