/*
 * Builds the six tiles of a footbridge, one per piece of a sheet three pieces wide and two high.
 * Every piece is burnable and has its own burnt tile index. All pieces share one static list of
 * flame frames that a burning cell draws from, and the first piece constructed fills it.
 */
package dravanor.ronin.terrain;

import dravanor.graphics.SubImage;
import dravanor.graphics.TileSet;

import java.util.Vector;

/**
 * Terrain element to implement footbridges.
 */
public class BridgeTerrainElement extends TerrainElement {
    /**
     * Tile index that Fire.StopFire writes into the tile map once this piece has burned. Both west
     * pieces share one value, both middle pieces a second and both east pieces a third.
     */
    private int miBurntIndex;

    private static Vector smBurningSubImages;

    public final static int NW = 0;
    public final static int N = 1;
    public final static int NE = 2;
    public final static int SW = 3;
    public final static int S = 4;
    public final static int SE = 5;

    /**
     * Adds the pieces column by column, lower row before upper: SW, NW, S, N, SE, NE.
     */
    public static void AddTiles(TileSet tileset) {
        tileset.AddTile(new BridgeTerrainElement(SW));
        tileset.AddTile(new BridgeTerrainElement(NW));
        tileset.AddTile(new BridgeTerrainElement(S));
        tileset.AddTile(new BridgeTerrainElement(N));
        tileset.AddTile(new BridgeTerrainElement(SE));
        tileset.AddTile(new BridgeTerrainElement(NE));
    }

    private BridgeTerrainElement(int i) {
        // Only the upper row (NW, N and NE, values 0 to 2) is walkable, and all six pieces are
        // burnable. The sheet offset is column i % 3 and row i / 3 in 32-pixel steps, so SE (5)
        // starts at x 64, y 32.
        super("footbridge",
                "Tiles/footbridge-3x2.gif",
                (i <= NE ? WALKABLE :
                        0) | BURNABLE,
                (i % 3) << 5,
                (i / 3) << 5);

        InitBurningSubImages((i % 3) << 5, (i / 3) << 5);
        switch (i) {
            case NW:
            case SW:
                miBurntIndex = 23;
                break;
            case N:
            case S:
                miBurntIndex = 14;
                break;
            case NE:
            case SE:
                miBurntIndex = 22;
                break;
        }
    }

    public int GetBurntIndex() {
        return miBurntIndex;
    }

    public Vector GetBurningSubImages() {
        return smBurningSubImages;
    }

    /**
     * Fills the shared list only while it is still null. The three flame frames are added three
     * times over, giving nine entries that FireCell steps through or picks among by index.
     */
    private static void InitBurningSubImages(int offsetX, int offsetY) {
        if (smBurningSubImages == null) {
            smBurningSubImages = new Vector();
            for (int i = 0; i < 3; i++) {
                smBurningSubImages.addElement(new SubImage("Tiles/PavilionFlames-3x4x3.gif", 64, 0, 32, 32));
                smBurningSubImages.addElement(new SubImage("Tiles/PavilionFlames-3x4x3.gif", 160, 0, 32, 32));
                smBurningSubImages.addElement(new SubImage("Tiles/PavilionFlames-3x4x3.gif", 256, 0, 32, 32));
            }
        }
    }

    public boolean IsBurnable() {
        return true;
    }
}
