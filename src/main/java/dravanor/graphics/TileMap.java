package dravanor.graphics;

public class TileMap
{
    public TileMap(int iWidth, int iHeight) { throw new UnsupportedOperationException("issue 2"); }
    public int GetWidth() { throw new UnsupportedOperationException("issue 2"); }
    public int GetHeight() { throw new UnsupportedOperationException("issue 2"); }
    public int GetTileIndex(int iX, int iY) { throw new UnsupportedOperationException("issue 2"); }
    public void SetTileIndex(int iX, int iY, int iIndex) { throw new UnsupportedOperationException("issue 2"); }
}
