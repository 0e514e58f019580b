package dravanor.ronin.gui;

import dravanor.gawk.Gadget;
import dravanor.gawk.GenericGadget;
import dravanor.gawk.GuiFont;
import dravanor.graphics.TileMap;
import dravanor.ronin.Battle;
import dravanor.ronin.Client;
import dravanor.ronin.HelpProvider;
import dravanor.ronin.character.RoninCharacter;

import java.awt.Point;

public class BattleGadget extends GenericGadget implements HelpProvider
{
    public BattleGadget(TileMap map, Battle battle, Client client, int iWidth, int iHeight, GuiFont font, Gadget parent) { throw new UnsupportedOperationException("issue 4"); }
    public void CreateBullet(Point from, Point to) { throw new UnsupportedOperationException("issue 4"); }
    public void RemoveCharacter(RoninCharacter character) { throw new UnsupportedOperationException("issue 4"); }
    public void Help() { throw new UnsupportedOperationException("issue 4"); }
}
