/*
 * Swimmable pond cells named WaterPond_ plus the position suffix.
 */
package dravanor.ronin.terrain;

public class WaterPondTerrainElement extends TwoByThreeTerrainElement {

   WaterPondTerrainElement (int piElement ) {

      super(piElement, "WaterPond", "Tiles/WaterPond-2x3.gif", SWIMABLE);

   }

}
