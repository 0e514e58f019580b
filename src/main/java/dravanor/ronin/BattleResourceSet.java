/*
 * Lists the battle images and sounds for ResourceSet to load. Character names become paths of the
 * form "Chars/<name>.gif" and tile names become "Tiles/<name>.gif", while sound paths are given
 * whole.
 */
package dravanor.ronin;

import dravanor.util.ResourceSet;

public class BattleResourceSet extends ResourceSet {
    public BattleResourceSet() {
	AddCharacter("Arch");
	AddCharacter("Daim");
	AddCharacter("Guar");
	AddCharacter("Ninj");
	AddCharacter("Samu");
	AddCharacter("Scou");

	AddTile("aquaduct-2x9");
	AddTile("blackstones-2x1");
	AddTile("culvert-2x2");
	AddTile("DarkBrick-3x2");
	AddTile("dock-3x5");
	AddTile("floors-2x2");
	AddTile("footbridge-3x2");
	AddTile("gate-4x2x3");
	AddTile("Grass-2x2");
	AddTile("history-9x1");
	AddTile("keep-4x5");

	AddTile("Pavilion-3x4");
	AddTile("PavilionBurnt-3x4");
	AddTile("PavilionDoor-1x2");
	AddTile("PavilionFlames-3x4x3");

	AddTile("sand-3x5");

	AddTile("shoji-2x3");
	AddTile("ShojiBurnt-2x3");
	AddTile("ShojiFlames-2x3x3");

	AddTile("Spotlite");

	AddTile("StairNorth-3x2");
	AddTile("StairSouth-3x2");
	AddTile("tree-2x2");

	AddTile("wall-3x5");
	AddTile("water-3x5");

	AddTile("WaterPond-2x3");

	// sound
	AddSound("Sound/arrow.au");
	AddSound("Sound/grouphai.au");
	AddSound("Sound/hai.au");
	AddSound("Sound/sword.au");
	AddSound("Sound/yell.au");
	AddSound("Sound/win.au");
    }
    
    /**
     * For example, "Arch" becomes "Chars/Arch.gif".
     */
    private void AddCharacter(String theCharacterName) {
	AddImage("Chars/" + theCharacterName + ".gif");
    }
    
    /**
     * For example, "tree-2x2" becomes "Tiles/tree-2x2.gif".
     */
    private void AddTile(String theTileName) {
	AddImage("Tiles/" + theTileName + ".gif");
    }    
}
