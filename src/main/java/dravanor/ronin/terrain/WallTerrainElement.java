package dravanor.ronin.terrain;

public class WallTerrainElement extends BorderTerrainElement {

   public WallTerrainElement (int piMode) {

      // Modes 0 to 2 are walkable, higher modes climbable.
      super(piMode, "Wall", "Tiles/wall-3x5.gif", piMode <= 2 ? WALKABLE : CLIMBABLE);

   }


}
