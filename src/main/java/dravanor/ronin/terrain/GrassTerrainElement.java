/*
 * Defines walkable grass tiles chosen by index from three parallel tables of name and sheet
 * offset, all drawn from one image.
 */
package dravanor.ronin.terrain;

/**
 * Not much here.  GrassTerrainElement is pretty much
 * a flyweight terrainelement.
 *
 * @see TerrainElement
 */
public class GrassTerrainElement extends TerrainElement {
    ///////////////////////////////////////////////////////////////////
    //                          DATA MEMBERS                         //
    ///////////////////////////////////////////////////////////////////
    private static final String IMAGE_NAME = "Tiles/Grass-2x2.gif";
    /**
     * NAMES, COORDX and COORDY are indexed together, so each table must keep three entries in the
     * same order.
     */
    private static String[] NAMES = {
            "Grass_0",
            "Green_0",
            "Grass_2"
    };
    /**
     * Index 1, for example, gives the name Green_0 at sheet offset (0, 32). Any index outside 0 to
     * 2 throws ArrayIndexOutOfBoundsException.
     */
    private static int[] COORDX =
            {
                    32,
                    0,
                    32
            };
    private static int[] COORDY =
            {
                    0,
                    32,
                    32,
            };

    ///////////////////////////////////////////////////////////////////
    //                      CONSTRUCTOR                              //
    ///////////////////////////////////////////////////////////////////
    public GrassTerrainElement(int iIndex) {
        // All three grass variants are walkable.
        super(NAMES[iIndex], IMAGE_NAME, WALKABLE, COORDX[iIndex], COORDY[iIndex]);
    }
}
