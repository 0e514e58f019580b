package dravanor.util;

import java.util.Enumeration;
import java.util.Vector;

//------------------------------------------------------------------------
//
// LinkedList - a singly linked list. Spare links are kept in a cache
//              shared by all lists: Add takes from it, Remove and Empty
//              give back to it. A freed link keeps its next link, so a
//              walk standing on a removed element goes on.
//
//------------------------------------------------------------------------
public class LinkedList
{
    static class Link
    {
        Object mObject;
        Link mNext;
    }

    private static Vector smSpareLinks = new Vector();

    Link mHead;
    private Link mTail;

    //------------------------------------------------------------------------
    public synchronized void Add(Object o)
    {
        Link link = NewLink();
        link.mObject = o;
        link.mNext = null;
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
        if(smSpareLinks.isEmpty()) return new Link();
        Link link = (Link) smSpareLinks.lastElement();
        smSpareLinks.removeElementAt(smSpareLinks.size() - 1);
        return link;
    }

    private static synchronized void FreeLink(Link link)
    {
        link.mObject = null;
        smSpareLinks.addElement(link);
    }

    public static synchronized void ClearLinkCache() { smSpareLinks.removeAllElements(); }
}
