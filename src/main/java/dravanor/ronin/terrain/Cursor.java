package dravanor.ronin.terrain;

/**
 * This is the special cursor terrain element that shows where
 * the user's cursor is.
 */
public class Cursor extends TerrainElement {

    /**
     * Draws from offset (64, 0) of the history image.
     */
    public Cursor() {
        super("Cursor", "Tiles/history-9x1.gif", 0, 64, 0);
    }
}
