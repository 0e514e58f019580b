package dravanor.util;

import java.util.Enumeration;

public class Graph
{
    public void AddNode(Object node) { throw new UnsupportedOperationException("issue 2"); }
    public void ConnectNodes(Object a, Object b) { throw new UnsupportedOperationException("issue 2"); }
    /** True when a link joins a and b directly. */
    public boolean AreConnected(Object a, Object b) { throw new UnsupportedOperationException("issue 2"); }
    /** The nodes linked directly to the node. */
    public Enumeration GetLinks(Object node) { throw new UnsupportedOperationException("issue 2"); }
}
