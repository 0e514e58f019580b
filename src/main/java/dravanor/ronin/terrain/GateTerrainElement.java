package dravanor.ronin.terrain;

import dravanor.graphics.TileSet;

/**
 * GateTerrainElement contains all the information we need to
 * represent a single block of a gate.
 *
 * @see Door
 */
public class GateTerrainElement extends TerrainElement {

    public final static int NW = 0;
    public final static int NNW = 1;
    public final static int NNE = 2;
    public final static int NE = 3;
    public final static int SW = 4;
    public final static int SSW = 5;
    public final static int SSE = 6;
    public final static int SE = 7;

    /**
     * Type 0 to 7 on a sheet four tiles wide: column is type & 3, row is type >> 2, 32 pixels
     * each; SSE (6) gives (64, 32).
     */
    public GateTerrainElement(int type) {
        super("gate",
                "Tiles/gate-4x2x3.gif",
                0,
                (type & 0x3) << 5,
                (type >> 2) << 5,
                Door.class,
                null
        );
    }

    /**
     * Each state is two 32-pixel rows, so it adds 64 down; state 2 and SE give (96, 160).
     */
    public GateTerrainElement(int type, int state) {
        super("gate",
                "Tiles/gate-4x2x3.gif",
                0,
                (type & 0x3) << 5,
                (state * 64) + ((type >> 2) << 5),
                Door.class,
                null
        );
    }

    /**
     * Adds one TerrainElement for each part of a gate
     * to the given tile set.
     */
    public static void AddTiles(TileSet tileset) {
        // Adds the left two columns top then bottom, then the right two.
        tileset.AddTile(new GateTerrainElement(NW));
        tileset.AddTile(new GateTerrainElement(NNW));
        tileset.AddTile(new GateTerrainElement(SW));
        tileset.AddTile(new GateTerrainElement(SSW));
        tileset.AddTile(new GateTerrainElement(NNE));
        tileset.AddTile(new GateTerrainElement(NE));
        tileset.AddTile(new GateTerrainElement(SSE));
        tileset.AddTile(new GateTerrainElement(SE));
    }
}
