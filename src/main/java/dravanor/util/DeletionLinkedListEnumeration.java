package dravanor.util;

import java.util.Enumeration;

public class DeletionLinkedListEnumeration implements Enumeration
{
    public boolean hasMoreElements() { throw new UnsupportedOperationException("issue 2"); }
    public Object nextElement() { throw new UnsupportedOperationException("issue 2"); }
    public void DeleteCurrentElement() { throw new UnsupportedOperationException("issue 2"); }
}
