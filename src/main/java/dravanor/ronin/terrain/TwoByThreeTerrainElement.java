/*
 * Base for tiles cut from a sheet two cells wide and three high; the position constant indexes the
 * suffix and origin arrays, and its values differ from ThreeByTwoTerrainElement's, so NE is 1 here
 * but 2 there.
 */
package dravanor.ronin.terrain;

public abstract class TwoByThreeTerrainElement extends TerrainElement {

   public static final int NW	= 0;
   public static final int NE	= 1;
   public static final int W	= 2;
   public static final int E	= 3;
   public static final int SW	= 4;
   public static final int SE	= 5;

   protected static final String [] SUFFIX	= {"nw", "ne", "w", "e", "sw", "se"};

   protected static final int[]	COORDX = {0, 32, 0, 32, 0, 32};
   protected static final int[]	COORDY = {0,  0, 32, 32, 64, 64};




   protected TwoByThreeTerrainElement(int			piElement,
                                      String pcPrefix,
                                      String pcFileName,
                                      int    piTraversalModifiers) {

      // With prefix WaterPond and NE, the tile is named WaterPond_ne and cropped at origin (32,
      // 0).
      super(pcPrefix + "_" + SUFFIX[piElement], pcFileName, piTraversalModifiers, COORDX[piElement], COORDY[piElement]);

   }

}
