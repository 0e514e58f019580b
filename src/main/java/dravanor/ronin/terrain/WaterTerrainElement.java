/*
 * Swimmable water tiles; the mode is passed on to BorderTerrainElement.
 */
package dravanor.ronin.terrain;

public class WaterTerrainElement extends BorderTerrainElement {

   public WaterTerrainElement (int piMode) {

      super(piMode, "Water", "Tiles/water-3x5.gif", SWIMABLE);

   }


}
