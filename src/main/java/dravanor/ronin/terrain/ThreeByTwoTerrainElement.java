/*
 * Base for tiles cut from a sheet three cells wide and two high, where the position constant
 * indexes both a name suffix and a pixel origin.
 */
package dravanor.ronin.terrain;

public abstract class ThreeByTwoTerrainElement extends TerrainElement {

   public static final int NW	= 0;
   public static final int N	= 1;
   public static final int NE	= 2;
   public static final int SW	= 3;
   public static final int S	= 4;
   public static final int SE	= 5;

   protected static final String [] SUFFIX	= {"nw", "n", "ne", "sw", "s", "se"};

   protected static final int[]	COORDX = {0, 32, 64, 0, 32, 64};
   protected static final int[]	COORDY = {0,  0,  0, 32, 32, 32};

   protected ThreeByTwoTerrainElement(int			piElement,
                                      String pcPrefix,
                                      String pcFileName,
                                      int    piTraversalModifiers) {

      // For example SE is 5, giving the prefix plus _se and origin (64, 32); an index outside 0 to
      // 5 throws ArrayIndexOutOfBoundsException.
      super(pcPrefix + "_" + SUFFIX[piElement], pcFileName, piTraversalModifiers, COORDX[piElement], COORDY[piElement]);

   }

}
