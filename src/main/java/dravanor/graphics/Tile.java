/*
 * Marks objects a TileSet can hold; it declares no methods.
 */
package dravanor.graphics;

public interface Tile
{
}
