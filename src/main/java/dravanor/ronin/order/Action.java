package dravanor.ronin.order;

//------------------------------------------------------------------------
//
// Action - an order that acts on one target and is then done.
//
//------------------------------------------------------------------------
public abstract class Action extends Order
{
}
