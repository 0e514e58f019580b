package dravanor.ronin.terrain;

public class SandTerrainElement extends BorderTerrainElement
{
	public SandTerrainElement(int index)
	{
		// Cell placement comes from BorderTerrainElement; only the name, sheet and WALKABLE are
		// fixed here.
		super(index, "Sand",
				"Tiles/sand-3x5.gif",
				WALKABLE);
	}
}
