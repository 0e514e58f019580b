/*
 * Stores one int per cell in rows indexed [y][x], while callers pass (x, y).
 */
package dravanor.graphics;

//------------------------------------------------------------------------
//
// TileMap - a grid of tile indices.
//
//------------------------------------------------------------------------
public class TileMap
{
    private int[][] miTiles;    // [y][x]

    public TileMap(int iWidth, int iHeight) { miTiles = new int[iHeight][iWidth]; }

    /**
     * The width is read from row 0, so a map created with height 0 throws here.
     */
    public int GetWidth() { return miTiles[0].length; }
    public int GetHeight() { return miTiles.length; }
    public int GetTileIndex(int iX, int iY) { return miTiles[iY][iX]; }
    public void SetTileIndex(int iX, int iY, int iIndex) { miTiles[iY][iX] = iIndex; }
}
