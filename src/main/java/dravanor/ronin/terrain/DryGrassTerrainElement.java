/*
 * Defines dry grass as a walkable, burnable tile. Its burning image comes from a static list of
 * three flame frames, shared by every instance and filled by the first constructor call.
 */
package dravanor.ronin.terrain;

import dravanor.graphics.SubImage;

import java.util.Vector;

/**
 * Terrain element to implement dry grass.
 */
public class DryGrassTerrainElement extends TerrainElement {

    private static Vector smBurningSubImages;

    public DryGrassTerrainElement() {
        super("drygrass", "Tiles/floors-2x2.gif", WALKABLE | BURNABLE, 0, 0);
        InitBurningSubImages();
    }

    public Vector GetBurningSubImages() {
        return smBurningSubImages;
    }

    /**
     * The null check lets later constructors reuse the same list instead of building the frames
     * again.
     */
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
