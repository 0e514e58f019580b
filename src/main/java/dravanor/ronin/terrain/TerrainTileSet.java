/*
 * Builds the complete terrain tile set by adding every terrain element, 32 by 32 pixels each, in
 * one fixed sequence inside the constructor, and offers a lookup by name over the result. Most
 * tiles come from dedicated subclasses chosen by a mode or position constant, while plain
 * TerrainElement entries pick a cell from a shared sheet by pixel offset and traversal flag.
 * Several subclasses add their own groups through static AddTiles helpers that receive this set.
 * Find walks the set's enumeration and compares names.
 */
package dravanor.ronin.terrain;

import dravanor.graphics.TileSet;

import java.util.Enumeration;

public class TerrainTileSet extends TileSet {

   public TerrainTileSet() {

      // Gives TileSet the shared 32 by 32 tile size.
      super(TerrainElement.WIDTH, TerrainElement.HEIGHT);

      AddTile (new GrassTerrainElement(0));
      AddTile (new SandTerrainElement(0));

      // One wall per border constant, all from the wall sheet; through WallTerrainElement modes up
      // to 2 get a walkable order and higher modes a climbable one.
      AddTile (new WallTerrainElement(BorderTerrainElement.N));
      AddTile (new WallTerrainElement(BorderTerrainElement.S));
      AddTile (new WallTerrainElement(BorderTerrainElement.E));
      AddTile (new WallTerrainElement(BorderTerrainElement.W));
      AddTile (new WallTerrainElement(BorderTerrainElement.NE));
      AddTile (new WallTerrainElement(BorderTerrainElement.NW));
      AddTile (new WallTerrainElement(BorderTerrainElement.SE));
      AddTile (new WallTerrainElement(BorderTerrainElement.SW));
      AddTile (new WallTerrainElement(BorderTerrainElement.INE));
      AddTile (new WallTerrainElement(BorderTerrainElement.INW));
      AddTile (new WallTerrainElement(BorderTerrainElement.ISE));
      AddTile (new WallTerrainElement(BorderTerrainElement.ISW));

      // Water modes 0 to 2 here and its border variants further down; all of them are swimmable.
      AddTile (new WaterTerrainElement(0));
      AddTile (new WaterTerrainElement(1));
      AddTile (new WaterTerrainElement(2));

      AddTile (new GrassTerrainElement(1));
      AddTile (new GrassTerrainElement(2));

      // Picks the cell at pixel (32, 0) of the floors sheet, the same sheet that
      // WoodDeckTerrainElement reads at (0, 32).
      AddTile (new TerrainElement("Path_", "Tiles/floors-2x2.gif", TerrainElement.WALKABLE, TerrainElement.WIDTH, 0));

      AddTile (new WaterTerrainElement(BorderTerrainElement.N));
      AddTile (new WaterTerrainElement(BorderTerrainElement.S));
      AddTile (new WaterTerrainElement(BorderTerrainElement.E));
      AddTile (new WaterTerrainElement(BorderTerrainElement.W));

      AddTile (new WaterTerrainElement(BorderTerrainElement.INE));
      AddTile (new WaterTerrainElement(BorderTerrainElement.INW));
      AddTile (new WaterTerrainElement(BorderTerrainElement.ISE));
      AddTile (new WaterTerrainElement(BorderTerrainElement.ISW));
      AddTile (new WaterTerrainElement(BorderTerrainElement.NE));
      AddTile (new WaterTerrainElement(BorderTerrainElement.NW));
      AddTile (new WaterTerrainElement(BorderTerrainElement.SE));
      AddTile (new WaterTerrainElement(BorderTerrainElement.SW));

      // Adds a second SandTerrainElement with mode 0, built the same way as the first, so a name
      // lookup with Find cannot tell them apart and returns the one the enumeration yields first.
      AddTile (new SandTerrainElement(0));
      AddTile (new SandTerrainElement(BorderTerrainElement.N));
      AddTile (new SandTerrainElement(BorderTerrainElement.E));
      AddTile (new SandTerrainElement(BorderTerrainElement.W));
      AddTile (new SandTerrainElement(BorderTerrainElement.S));
      AddTile (new SandTerrainElement(BorderTerrainElement.NE));
      AddTile (new SandTerrainElement(BorderTerrainElement.NW));
      AddTile (new SandTerrainElement(BorderTerrainElement.SE));
      AddTile (new SandTerrainElement(BorderTerrainElement.SW));
      AddTile (new SandTerrainElement(BorderTerrainElement.INE));
      AddTile (new SandTerrainElement(BorderTerrainElement.INW));
      AddTile (new SandTerrainElement(BorderTerrainElement.ISE));
      AddTile (new SandTerrainElement(BorderTerrainElement.ISW));

      AddTile (new Spotlight());
      AddTile (new Cursor());

      // The trigger tile is the walkable cell at (32, 0) of the history sheet.
      AddTile (new TerrainElement("Trigger_", "Tiles/history-9x1.gif", TerrainElement.WALKABLE, TerrainElement.WIDTH, 0));

      // These static helpers add their own groups of tiles to this set, so where they are called
      // fixes the position of those groups in the sequence.
      StairNorthTerrainElement.AddTiles(this);
      StairSouthTerrainElement.AddTiles(this);

      AddTile(new ShojiTerrainElement(ShojiTerrainElement.RX));
      AddTile(new ShojiTerrainElement(ShojiTerrainElement.LX));
      AddTile(new ShojiTerrainElement(ShojiTerrainElement.RT));
      AddTile(new ShojiTerrainElement(ShojiTerrainElement.LT));
      AddTile(new ShojiTerrainElement(ShojiTerrainElement.RB));
      AddTile(new ShojiTerrainElement(ShojiTerrainElement.LB));

      // Rubble is the walkable cell at (32, 32) of the burnt pavilion sheet.
      AddTile (new TerrainElement("PavilionRubble0", "Tiles/PavilionBurnt-3x4.gif",
                                  TerrainElement.WALKABLE, TerrainElement.WIDTH, TerrainElement.HEIGHT));

      // Both blackstones tiles share one sheet, at x 0 and x 32.
      AddTile (new TerrainElement ("blackstones_", "Tiles/blackstones-2x1.gif",
                                   TerrainElement.WALKABLE, 0, 0));
      AddTile (new TerrainElement ("blackstones_rocks", "Tiles/blackstones-2x1.gif",
                                   TerrainElement.WALKABLE, TerrainElement.WIDTH, 0));

      AddTile(new AquaductTerrainElement(AquaductTerrainElement.WITHOUT_LEGS));
      AddTile(new AquaductTerrainElement(AquaductTerrainElement.WITH_LEGS));
      AddTile(new AquaductTerrainElement(AquaductTerrainElement.BROKEN_WET));
         AddTile(new AquaductTerrainElement(AquaductTerrainElement.EMERGES_FROM_WALL));
         AddTile(new AquaductTerrainElement(AquaductTerrainElement.CROSSES_WALL));
         AddTile(new AquaductTerrainElement(AquaductTerrainElement.SPOUT_WET));

         AddTile(new WoodDeckTerrainElement());
         AddTile(new TerrainElement("tree_1", "Tiles/tree-2x2.gif", TerrainElement.CLIMBABLE,
                                   TerrainElement.WIDTH, 0));
         AddTile(new AquaductTerrainElement(AquaductTerrainElement.SPOUT_BOTTOM_WET));

         AddTile(new WaterPondTerrainElement(TwoByThreeTerrainElement.NW));
         AddTile(new WaterPondTerrainElement(TwoByThreeTerrainElement.NE));

         BridgeTerrainElement.AddTiles(this);

         // Reuses the blackstones cell at (0, 0) under a different name, attaches Aquaduct.class
         // as its active behaviour and passes null so no extra passive order is added.
         AddTile (new TerrainElement("aquaductpuddle_", "Tiles/blackstones-2x1.gif",
                                   TerrainElement.WALKABLE, 0, 0, Aquaduct.class, null));

         AddTile(new ShojiTerrainElement(ShojiTerrainElement.CLEAR));

         AddTile(new DarkBrickTerrainElement(ThreeByTwoTerrainElement.NE));
         AddTile(new DarkBrickTerrainElement(ThreeByTwoTerrainElement.NW));
         AddTile(new DarkBrickTerrainElement(ThreeByTwoTerrainElement.SE));
         AddTile(new DarkBrickTerrainElement(ThreeByTwoTerrainElement.SW));

         // The three culvert tiles take cells (32, 0), (0, 32) and (32, 32) of one sheet, all
         // swimmable.
         AddTile(new TerrainElement("culvert", "Tiles/culvert-2x2.gif",
                                   TerrainElement.SWIMABLE,
                                   TerrainElement.WIDTH, 0));

         AddTile(new TerrainElement("culvertN", "Tiles/culvert-2x2.gif",
                                   TerrainElement.SWIMABLE,
                                   0, TerrainElement.HEIGHT));

         AddTile(new TerrainElement("culvertS", "Tiles/culvert-2x2.gif",
                                   TerrainElement.SWIMABLE,
                                    TerrainElement.WIDTH, TerrainElement.HEIGHT));

         AddTile(new DryGrassTerrainElement());


         GateTerrainElement.AddTiles(this);
         KeepTerrainElement.AddTiles(this);
         PavilionTerrainElement.AddTiles(this);
         DockTerrainElement.AddTiles(this);

         // Burnt tile groups are added after all other tiles.
         PavilionTerrainElement.AddBurntTiles(this);
         ShojiTerrainElement.AddBurntTiles(this);

   }

   /**
    * Returns the first element from the enumeration whose name equals pcName exactly, compared
    * case-sensitively with compareTo, or null when none matches; each element is cast to
    * TerrainElement, and a null pcName makes compareTo throw NullPointerException.
    */
   public TerrainElement Find(String pcName) {

      Enumeration lpEnum = GetEnumeration();

      while (lpEnum.hasMoreElements()) {

         TerrainElement lpTE = (TerrainElement) lpEnum.nextElement();

         if (lpTE.GetName().compareTo(pcName) == 0)
            return lpTE;

      }

      return null;

   }

}
