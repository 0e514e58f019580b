/*
 * Keeps the link before the current one, so the current element can be unlinked without a search.
 * Every move takes the list's lock.
 */
package dravanor.util;

import java.util.Enumeration;
import java.util.NoSuchElementException;

//------------------------------------------------------------------------
//
// DeletionLinkedListEnumeration - walks the live links of a LinkedList;
//                                 DeleteCurrentElement removes the
//                                 element nextElement returned last.
//
//------------------------------------------------------------------------
public class DeletionLinkedListEnumeration implements Enumeration
{
    private LinkedList mList;
    private LinkedList.Link mPrev;      // the link before mCurrent
    private LinkedList.Link mCurrent;   // the link returned last, null once deleted

    DeletionLinkedListEnumeration(LinkedList list) { mList = list; }

    private LinkedList.Link Next()
    {
        // After a deletion mCurrent is null, so the walk resumes from mPrev's next link, or from
        // the head when mPrev is null; deleting the first element therefore resumes at the new
        // head.
        return mCurrent != null ? mCurrent.mNext : mPrev != null ? mPrev.mNext : mList.mHead;
    }

    public boolean hasMoreElements()
    {
        synchronized(mList) { return Next() != null; }
    }

    public Object nextElement()
    {
        synchronized(mList)
        {
            LinkedList.Link next = Next();
            if(next == null) throw new NoSuchElementException();
            // mPrev advances only when the last link was not deleted, since a deleted link cannot
            // be a predecessor.
            if(mCurrent != null) mPrev = mCurrent;
            mCurrent = next;
            return next.mObject;
        }
    }

    public void DeleteCurrentElement()
    {
        synchronized(mList)
        {
            if(mCurrent == null) throw new IllegalStateException();
            mList.Unlink(mPrev, mCurrent);
            mCurrent = null;
        }
    }
}
