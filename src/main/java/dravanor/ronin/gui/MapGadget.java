package dravanor.ronin.gui;

import dravanor.gawk.GenericGadget;
import dravanor.ronin.Army;

//------------------------------------------------------------------------
//
// MapGadget - the map of castles and armies. A target is a Castle or an
//             Army; the actions are order codes OR'ed together: 1 sends
//             the army to a castle, 16 to an army.
//
//------------------------------------------------------------------------
public class MapGadget extends GenericGadget
{
    public Object mCurrentTarget;
    public Army mCurrentArmy;
    public boolean mbTargetMenuUp;

    public void SetInfoGadget(Object target) { throw new UnsupportedOperationException("issue 4"); }
    public int GetActions(Army army, Object target) { throw new UnsupportedOperationException("issue 4"); }
    public void SetTargetMenu(int iActions, Object target, int iX, int iY) { throw new UnsupportedOperationException("issue 4"); }
    public void RemoveTargetMenu() { throw new UnsupportedOperationException("issue 4"); }
    public void DoOrder(int iCode, Object target) { throw new UnsupportedOperationException("issue 4"); }
    public void AddArmy(Army army) { throw new UnsupportedOperationException("issue 4"); }
    public void RemoveArmy(Army army, Object unused) { throw new UnsupportedOperationException("issue 4"); }
}
