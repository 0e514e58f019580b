package dravanor.graphics;

import java.util.Enumeration;

public class TileSet
{
    public TileSet(int iTileWidth, int iTileHeight) { throw new UnsupportedOperationException("issue 2"); }
    public void AddTile(Tile tile) { throw new UnsupportedOperationException("issue 2"); }
    public Tile GetTile(int iIndex) { throw new UnsupportedOperationException("issue 2"); }
    public int size() { throw new UnsupportedOperationException("issue 2"); }
    public Enumeration GetEnumeration() { throw new UnsupportedOperationException("issue 2"); }
    public int GetTileWidth() { throw new UnsupportedOperationException("issue 2"); }
    public int GetTileHeight() { throw new UnsupportedOperationException("issue 2"); }
}
