package dravanor.ronin.order;

//------------------------------------------------------------------------
//
// Behavior - an order a character keeps following until given another.
//
//------------------------------------------------------------------------
public abstract class Behavior extends Order
{
    public String GetGoal() { throw new UnsupportedOperationException("issue 3"); }
    public int GetFlags() { throw new UnsupportedOperationException("issue 3"); }
}
