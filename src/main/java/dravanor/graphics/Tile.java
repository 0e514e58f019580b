package dravanor.graphics;

public interface Tile
{
    public SubImage GetSubImage();
}
