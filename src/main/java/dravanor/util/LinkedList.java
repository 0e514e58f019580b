package dravanor.util;

import java.util.Enumeration;

public class LinkedList
{
    public void Add(Object o) { throw new UnsupportedOperationException("issue 2"); }
    public boolean Remove(Object o) { throw new UnsupportedOperationException("issue 2"); }
    public void Empty() { throw new UnsupportedOperationException("issue 2"); }
    public Enumeration GetEnumeration() { throw new UnsupportedOperationException("issue 2"); }
    public DeletionLinkedListEnumeration GetDeletionEnumeration() { throw new UnsupportedOperationException("issue 2"); }
    public static void ClearLinkCache() { throw new UnsupportedOperationException("issue 2"); }
}
