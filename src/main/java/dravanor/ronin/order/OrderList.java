/*
 * Keeps orders in the order they were added; Find and GetOrdersByGoal compare names and goals with
 * equals, so the first match by name wins and a goal query returns a new list of the matching
 * orders.
 */
package dravanor.ronin.order;

import java.util.Enumeration;
import java.util.Vector;

public class OrderList
{
    private Vector mOrders = new Vector();

    public void AddOrder(Order order) { mOrders.addElement(order); }

    public Order Find(String name)
    {
        for (int i = 0; i < mOrders.size(); i++)
            if (((Order) mOrders.elementAt(i)).GetName().equals(name))
                return (Order) mOrders.elementAt(i);
        return null;
    }

    public void RemoveOrderByName(String name)
    {
        Order o;
        // Find starts over from the front after each removal, so the loop ends only when no order
        // with that name is left.
        while ((o = Find(name)) != null)
            mOrders.removeElement(o);
    }

    public OrderList GetOrdersByGoal(String goal)
    {
        OrderList list = new OrderList();
        for (int i = 0; i < mOrders.size(); i++)
            if (((Order) mOrders.elementAt(i)).GetGoal().equals(goal))
                list.AddOrder((Order) mOrders.elementAt(i));
        return list;
    }

    public int GetLength() { return mOrders.size(); }
    public Enumeration GetEnumeration() { return mOrders.elements(); }
    public void Empty() { mOrders.removeAllElements(); }
    public void Trim() { mOrders.trimToSize(); }
}
