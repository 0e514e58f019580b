package dravanor.util;

//------------------------------------------------------------------------
//
// Heap - a binary min-heap of objects ordered by an integer key. Spare
//        entries are kept in a cache shared by all heaps.
//
//------------------------------------------------------------------------
public class Heap
{
    private static class Entry
    {
        Object mObject;
        int miKey;
        Entry mNext;        // link in the spare cache
    }

    private static Entry smSpareEntries;

    private Entry[] mEntries = new Entry[16];
    private int miSize;

    //------------------------------------------------------------------------
    public synchronized void Insert(Object o, int iKey)
    {
        if(miSize == mEntries.length)
        {
            Entry[] entries = new Entry[miSize * 2];
            System.arraycopy(mEntries, 0, entries, 0, miSize);
            mEntries = entries;
        }
        Entry entry = NewEntry();
        entry.mObject = o;
        entry.miKey = iKey;
        int i = miSize++;
        // sift up
        while(i > 0 && mEntries[(i - 1) / 2].miKey > iKey)
        {
            mEntries[i] = mEntries[(i - 1) / 2];
            i = (i - 1) / 2;
        }
        mEntries[i] = entry;
    }

    //------------------------------------------------------------------------
    /** The object with the smallest key, or null when the heap is empty. */
    public synchronized Object RemoveMin()
    {
        if(miSize == 0) return null;
        Entry min = mEntries[0];
        Entry last = mEntries[--miSize];
        mEntries[miSize] = null;
        if(miSize > 0)
        {
            // sift the last entry down from the root
            int i = 0;
            while(2 * i + 1 < miSize)
            {
                int c = 2 * i + 1;
                if(c + 1 < miSize && mEntries[c + 1].miKey < mEntries[c].miKey) c++;
                if(mEntries[c].miKey >= last.miKey) break;
                mEntries[i] = mEntries[c];
                i = c;
            }
            mEntries[i] = last;
        }
        Object o = min.mObject;
        FreeEntry(min);
        return o;
    }

    public synchronized boolean IsEmpty() { return miSize == 0; }

    //------------------------------------------------------------------------
    private static synchronized Entry NewEntry()
    {
        Entry entry = smSpareEntries;
        if(entry == null) return new Entry();
        smSpareEntries = entry.mNext;
        return entry;
    }

    private static synchronized void FreeEntry(Entry entry)
    {
        entry.mObject = null;
        entry.mNext = smSpareEntries;
        smSpareEntries = entry;
    }

    public static synchronized void ShutDown() { smSpareEntries = null; }
}
