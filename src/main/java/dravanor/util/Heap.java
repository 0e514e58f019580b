package dravanor.util;

//------------------------------------------------------------------------
//
// Heap - a binary min-heap of objects ordered by an integer key.
//
//------------------------------------------------------------------------
public class Heap
{
    public void Insert(Object o, int iKey) { throw new UnsupportedOperationException("issue 2"); }
    public Object RemoveMin() { throw new UnsupportedOperationException("issue 2"); }
    public boolean IsEmpty() { throw new UnsupportedOperationException("issue 2"); }
    public static void ShutDown() { throw new UnsupportedOperationException("issue 2"); }
}
