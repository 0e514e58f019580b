/*
 * Walkable, burnable wooden deck tile taken from the floors sheet at (0, 32), which reports itself
 * burnable and supplies flame frames for burning. The frames live in one static Vector created on
 * the first construction and shared by every instance.
 */
package dravanor.ronin.terrain;

import dravanor.graphics.SubImage;

import java.util.Vector;

public class WoodDeckTerrainElement extends TerrainElement {

   /**
    * Stays null until the first WoodDeckTerrainElement is built; GetBurningSubImages returns this
    * same shared Vector to every caller.
    */
   private static Vector smBurningSubImages;

   public WoodDeckTerrainElement() {

      super("wooddeck", "Tiles/floors-2x2.gif", WALKABLE | BURNABLE, 0, TerrainElement.HEIGHT);

      InitBurningSubImages();

   }

   public boolean IsBurnable() {

      return true;

   }

   public Vector GetBurningSubImages() {

      return smBurningSubImages;

   }
   
   public int GetBurntIndex()
   {
		return 0x0E;
   }


   private static void InitBurningSubImages() {

      // The null check makes later constructions reuse the existing frames instead of adding
      // duplicates.
      if (smBurningSubImages == null) {

         smBurningSubImages = new Vector();

         // Frames sit at x 64, 160 and 256, every third column of the flames sheet, all in the top
         // row.
         smBurningSubImages.addElement(new SubImage("Tiles/PavilionFlames-3x4x3.gif",
                                                    2 * TerrainElement.WIDTH,
                                                    0,
                                                    TerrainElement.WIDTH,
                                                    TerrainElement.HEIGHT));

         smBurningSubImages.addElement(new SubImage("Tiles/PavilionFlames-3x4x3.gif",
                                                    5 * TerrainElement.WIDTH,
                                                    0,
                                                    TerrainElement.WIDTH,
                                                    TerrainElement.HEIGHT));

         smBurningSubImages.addElement(new SubImage("Tiles/PavilionFlames-3x4x3.gif",
                                                    8 * TerrainElement.WIDTH,
                                                    0,
                                                    TerrainElement.WIDTH,
                                                    TerrainElement.HEIGHT));

      }

   }

}
