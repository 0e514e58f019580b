package dravanor.graphics;

import java.util.Enumeration;
import java.util.Vector;

//------------------------------------------------------------------------
//
// TileSet - the tiles of a map, found by their index.
//
//------------------------------------------------------------------------
public class TileSet
{
    private Vector mTiles = new Vector();

    // Every tile is iTileWidth by iTileHeight pixels; the set only finds them by index.
    public TileSet(int iTileWidth, int iTileHeight)
    {
    }

    public void AddTile(Tile tile) { mTiles.addElement(tile); }
    public Tile GetTile(int iIndex) { return (Tile) mTiles.elementAt(iIndex); }
    public int size() { return mTiles.size(); }
    public Enumeration GetEnumeration() { return mTiles.elements(); }
}
