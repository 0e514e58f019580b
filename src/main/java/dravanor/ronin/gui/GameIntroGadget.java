package dravanor.ronin.gui;

import dravanor.gawk.GenericGadget;
import dravanor.ronin.Client;
import dravanor.util.StatusBar;

public class GameIntroGadget extends GenericGadget
{
    public GameIntroGadget(int iWidth, int iHeight, Client client) { throw new UnsupportedOperationException("issue 4"); }
    public StatusBar GetStatusBar() { throw new UnsupportedOperationException("issue 4"); }
    public void NotifyDoneLoading() { throw new UnsupportedOperationException("issue 4"); }
}
