/*
 * Position and current, replaceable terrain piece of one aqueduct cell.
 */
package dravanor.ronin.terrain;

class AquaductCell
{
	int				miX;
	int				miY;
	TerrainElement	mTE;

	AquaductCell(int iX, int iY, TerrainElement te)
	{
		miX = iX;
		miY = iY;
		mTE = te;
	}
}
