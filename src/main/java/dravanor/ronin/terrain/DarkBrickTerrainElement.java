package dravanor.ronin.terrain;

/**
 * Terrain element for dark brick walls.
 *
 * @see ThreeByTwoTerrainElement
 */
public class DarkBrickTerrainElement extends ThreeByTwoTerrainElement {
    /**
     * The type is passed straight through to the shared three-by-two base.
     */
    public DarkBrickTerrainElement(int type) {
        super(type, "DarkBrick", "Tiles/DarkBrick-3x2.gif", WALKABLE);
    }
}
