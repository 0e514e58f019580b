package dravanor.ronin.terrain;

//------------------------------------------------------------------------
//
// Spotlight - the tile that marks the selected cell.
//
//------------------------------------------------------------------------
public class Spotlight extends TerrainElement
{
    public Spotlight()
    {
        super("Spotlight", "Tiles/Spotlite.gif", 0);
    }
}
