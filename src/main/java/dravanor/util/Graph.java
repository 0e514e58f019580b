package dravanor.util;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

//------------------------------------------------------------------------
//
// Graph - nodes joined by undirected links.
//
//------------------------------------------------------------------------
public class Graph
{
    private Hashtable mLinks = new Hashtable();     // node -> Vector of linked nodes

    public synchronized void AddNode(Object node)
    {
        if(!mLinks.containsKey(node)) mLinks.put(node, new Vector());
    }

    public synchronized void ConnectNodes(Object a, Object b)
    {
        AddNode(a);
        AddNode(b);
        ((Vector) mLinks.get(a)).addElement(b);
        ((Vector) mLinks.get(b)).addElement(a);
    }

    /** True when a link joins a and b directly. */
    public synchronized boolean AreConnected(Object a, Object b)
    {
        Vector links = (Vector) mLinks.get(a);
        return links != null && links.contains(b);
    }

    /** The nodes linked directly to the node. */
    public synchronized Enumeration GetLinks(Object node)
    {
        Vector links = (Vector) mLinks.get(node);
        return (links == null ? new Vector() : links).elements();
    }
}
