package dravanor.util;

public class Queue
{
    public void Enqueue(Object o) { throw new UnsupportedOperationException("issue 2"); }
    public Object Dequeue() { throw new UnsupportedOperationException("issue 2"); }
}
