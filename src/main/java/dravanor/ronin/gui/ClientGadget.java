package dravanor.ronin.gui;

import dravanor.gawk.GenericGadget;
import dravanor.ronin.Battle;
import dravanor.ronin.Client;
import dravanor.ronin.castle.Castle;

public class ClientGadget extends GenericGadget
{
    public ClientGadget(int iWidth, int iHeight, Client client) { throw new UnsupportedOperationException("issue 4"); }
    public void SetMessage(String s) { throw new UnsupportedOperationException("issue 4"); }
    public void AddBattle(Battle battle) { throw new UnsupportedOperationException("issue 4"); }
    public void RemoveCastle(Castle castle) { throw new UnsupportedOperationException("issue 4"); }
    public void Reset(Client client) { throw new UnsupportedOperationException("issue 4"); }
    public void ShowMap() { throw new UnsupportedOperationException("issue 4"); }
    public void ShowTroops() { throw new UnsupportedOperationException("issue 4"); }
    public MapGadget GetMapGadget() { throw new UnsupportedOperationException("issue 4"); }
}
