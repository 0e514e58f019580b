package dravanor.util;

import java.util.Enumeration;

//------------------------------------------------------------------------
//
// LinkedList - a singly linked list. Spare links are kept in a cache
//              shared by all lists: Add takes from it, Remove and Empty
//              give back to it.
//
//------------------------------------------------------------------------
public class LinkedList
{
    static class Link
    {
        Object mObject;
        Link mNext;
    }

    private static Link smSpareLinks;

    Link mHead;
    private Link mTail;

    //------------------------------------------------------------------------
    public synchronized void Add(Object o)
    {
        Link link = NewLink();
        link.mObject = o;
        if(mTail == null) mHead = link;
        else mTail.mNext = link;
        mTail = link;
    }

    //------------------------------------------------------------------------
    public synchronized boolean Remove(Object o)
    {
        Link prev = null;
        for(Link link = mHead; link != null; prev = link, link = link.mNext)
        {
            if(link.mObject == o)
            {
                Unlink(prev, link);
                return true;
            }
        }
        return false;
    }

    //------------------------------------------------------------------------
    public synchronized void Empty()
    {
        while(mHead != null) Unlink(null, mHead);
    }

    //------------------------------------------------------------------------
    public Enumeration GetEnumeration() { return new DeletionLinkedListEnumeration(this); }

    public DeletionLinkedListEnumeration GetDeletionEnumeration() { return new DeletionLinkedListEnumeration(this); }

    //------------------------------------------------------------------------
    // Takes link (which follows prev, or is the head when prev is null)
    // out of the list and gives it back to the cache.
    synchronized void Unlink(Link prev, Link link)
    {
        if(prev == null) mHead = link.mNext;
        else prev.mNext = link.mNext;
        if(mTail == link) mTail = prev;
        FreeLink(link);
    }

    //------------------------------------------------------------------------
    private static synchronized Link NewLink()
    {
        Link link = smSpareLinks;
        if(link == null) return new Link();
        smSpareLinks = link.mNext;
        link.mNext = null;
        return link;
    }

    private static synchronized void FreeLink(Link link)
    {
        link.mObject = null;
        link.mNext = smSpareLinks;
        smSpareLinks = link;
    }

    public static synchronized void ClearLinkCache() { smSpareLinks = null; }
}
