package dravanor.ronin.order;

//------------------------------------------------------------------------
//
// Behavior - an order a character keeps following until given another.
//
//------------------------------------------------------------------------
public abstract class Behavior extends Order
{
    public String GetGoal() { return GetName(); }
    public int GetFlags() { return 0; }
}
