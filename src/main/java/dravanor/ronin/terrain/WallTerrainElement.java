package dravanor.ronin.terrain;

public class WallTerrainElement extends BorderTerrainElement {

   public WallTerrainElement (int piMode) {

      // Modes 0 to 2 are walkable. Higher modes pass 4, which is the CLIMBABLE bit.
      super(piMode, "Wall", "Tiles/wall-3x5.gif", piMode <= 2 ? WALKABLE : 4);

   }


}
