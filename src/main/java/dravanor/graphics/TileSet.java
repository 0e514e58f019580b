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
    private int miTileWidth;
    private int miTileHeight;

    public TileSet(int iTileWidth, int iTileHeight)
    {
        miTileWidth = iTileWidth;
        miTileHeight = iTileHeight;
    }

    public void AddTile(Tile tile) { mTiles.addElement(tile); }
    public Tile GetTile(int iIndex) { return (Tile) mTiles.elementAt(iIndex); }
    public int size() { return mTiles.size(); }
    public Enumeration GetEnumeration() { return mTiles.elements(); }
    public int GetTileWidth() { return miTileWidth; }
    public int GetTileHeight() { return miTileHeight; }
}
