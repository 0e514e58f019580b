package dravanor.ronin.terrain;

/**
 * One map cell of a Shoji screen, with the tile it was loaded from.
 */
class ShojiCell
{
	int				miX;
	int				miY;
	TerrainElement	mTE;

	ShojiCell(int iX, int iY, TerrainElement te)
	{
		miX = iX;
		miY = iY;
		mTE = te;
	}
}
