package dravanor.ronin.order;

//------------------------------------------------------------------------
//
// Action - an order that acts on one target and is then done. A target
//          out of reach (GetMaxDistance) is first walked towards.
//
//------------------------------------------------------------------------
public abstract class Action extends Order
{
}
