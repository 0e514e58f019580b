package dravanor.ronin.order;

import java.util.Enumeration;

public class OrderList
{
    public void AddOrder(Order order) { throw new UnsupportedOperationException("issue 3"); }
    public Order Find(String name) { throw new UnsupportedOperationException("issue 3"); }
    public void RemoveOrderByName(String name) { throw new UnsupportedOperationException("issue 3"); }
    public OrderList GetOrdersByGoal(String goal) { throw new UnsupportedOperationException("issue 3"); }
    public int GetLength() { throw new UnsupportedOperationException("issue 3"); }
    public Enumeration GetEnumeration() { throw new UnsupportedOperationException("issue 3"); }
    public void Empty() { throw new UnsupportedOperationException("issue 3"); }
    public void Trim() { throw new UnsupportedOperationException("issue 3"); }
}
