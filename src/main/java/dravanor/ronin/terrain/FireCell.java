package dravanor.ronin.terrain;

import dravanor.graphics.SubImage;
import dravanor.util.ResourceManager;

import java.util.Random;

/**
 * Each FireCell represents a point of fire burning
 * in the castle.
 *
 * @see Fire
 * @see TerrainElement
 */

class FireCell {

    ///////////////////////////////////////////////////////////////////
    //                          DATA MEMBERS                         //
    ///////////////////////////////////////////////////////////////////
    int miX;
    int miY;
    TerrainElement mBurnableTE;
    /**
     * Taken from ResourceManager.GetTime(); Fire compares it with the time passed to Update, so
     * both must use the same clock.
     */
    long mlStartTime;
    /**
     * Index into the burning frames; starts at 0.
     */
    int miCurrentSubImage;

    ///////////////////////////////////////////////////////////////////
    //                          CONSTRUCTION                         //
    ///////////////////////////////////////////////////////////////////

    /**
     * Starts a new point of fire at the given coordinates.
     * We'll assume that coordinates have already been verified
     * as being both on the map and containing a burnable terrain
     * element.
     */
    FireCell(int iX, int iY, TerrainElement te) {
        miX = iX;
        miY = iY;
        mBurnableTE = te;
        mlStartTime = ResourceManager.GetTime();
    }

    ///////////////////////////////////////////////////////////////////
    //                     TERRAIN ELEMENT METHODS                   //
    ///////////////////////////////////////////////////////////////////

    SubImage GetCurrentSubImage() {
        // The burning element's frame list must be non-empty.
        return (SubImage) mBurnableTE.GetBurningSubImages().elementAt(miCurrentSubImage);
    }

    void ChangeCurrentSubImage(Random random) {
        // Random animation picks any frame; otherwise frames cycle, e.g. with three frames 0, 1,
        // 2, 0.
        if (mBurnableTE.UseRandomBurningAnimation()) {
            miCurrentSubImage =
                    Math.abs(random.nextInt() %
                            mBurnableTE.GetBurningSubImages().size());
        } else {
            miCurrentSubImage =
                    (miCurrentSubImage + 1) % mBurnableTE.GetBurningSubImages().size();
        }
    }
}
