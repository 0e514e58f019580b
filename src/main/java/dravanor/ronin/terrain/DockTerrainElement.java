/*
 * Defines dock tiles by border type, all burnable, each burning down to the same tile index. Every
 * instance shares one static list of three flame frames, which the first constructor call creates.
 */
package dravanor.ronin.terrain;

import dravanor.graphics.SubImage;

import java.util.Vector;

/**
 * Terrain element to implement docks.
 */
public class DockTerrainElement extends BorderTerrainElement {

    /**
     * Shared by all dock tiles and filled once. FireCell uses the list's size to wrap or randomize
     * its frame index.
     */
    private static Vector smBurningSubImages;

    /**
     * Adds thirteen tiles in a fixed order, beginning with type 0 and then N, S, E and W.
     */
    public static void AddTiles(TerrainTileSet tileset) {
        tileset.AddTile(new DockTerrainElement(0));
        tileset.AddTile(new DockTerrainElement(N));
        tileset.AddTile(new DockTerrainElement(S));
        tileset.AddTile(new DockTerrainElement(E));
        tileset.AddTile(new DockTerrainElement(W));
        tileset.AddTile(new DockTerrainElement(NE));
        tileset.AddTile(new DockTerrainElement(NW));
        tileset.AddTile(new DockTerrainElement(SE));
        tileset.AddTile(new DockTerrainElement(SW));
        tileset.AddTile(new DockTerrainElement(INE));
        tileset.AddTile(new DockTerrainElement(INW));
        tileset.AddTile(new DockTerrainElement(ISE));
        tileset.AddTile(new DockTerrainElement(ISW));
    }

    public DockTerrainElement(int type) {
        // Only types 0 to 2 are walkable.
        super(type, "dock", "Tiles/dock-3x5.gif", type <= 2 ? WALKABLE : 0);
        InitBurningSubImages();
    }

    public Vector GetBurningSubImages() {
        return smBurningSubImages;
    }

    /**
     * Fire.StopFire puts this index into the tile map when a dock cell's fire ends, whatever the
     * dock type.
     */
    public int GetBurntIndex() {
        return 14;
    }

    private static void InitBurningSubImages() {
        if (smBurningSubImages == null) {
            smBurningSubImages = new Vector();
            smBurningSubImages.addElement(new SubImage("Tiles/PavilionFlames-3x4x3.gif", 64, 0, 32, 32));
            smBurningSubImages.addElement(new SubImage("Tiles/PavilionFlames-3x4x3.gif", 160, 0, 32, 32));
            smBurningSubImages.addElement(new SubImage("Tiles/PavilionFlames-3x4x3.gif", 256, 0, 32, 32));
        }
    }

    public boolean IsBurnable() {
        return true;
    }
}
