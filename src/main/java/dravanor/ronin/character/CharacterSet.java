/*
 * Holds characters with no duplicates (Vector.contains uses equals), finds them by kind, ID or hit
 * points, and sends an add event for each over a message stream. Every walk goes over the clone
 * that GetEnumeration returns, so RemoveDeadCharacters can remove characters while it walks.
 */
package dravanor.ronin.character;

import dravanor.io.MessageOutputStream;
import dravanor.ronin.event.CharacterAdd;
import dravanor.util.ExceptionManager;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

//------------------------------------------------------------------------
//
// CharacterSet - characters, each held once.
//
//------------------------------------------------------------------------
public class CharacterSet
{
    private Vector mCharacters = new Vector();

    public synchronized void Add(RoninCharacter character)
    {
        // Add is synchronized, so the check and the add happen as one step against other Adds.
        if (!mCharacters.contains(character))
            mCharacters.addElement(character);
    }

    public void Add(CharacterSet set)
    {
        for (Enumeration e = set.GetEnumeration(); e.hasMoreElements();)
            Add((RoninCharacter) e.nextElement());
    }

    public void Remove(RoninCharacter character) { mCharacters.removeElement(character); }
    public void Empty() { mCharacters.removeAllElements(); }
    public int Size() { return mCharacters.size(); }
    public RoninCharacter GetCharacter(int i) { return (RoninCharacter) mCharacters.elementAt(i); }

    public boolean Contains(CharacterTemplate template)
    {
        for (Enumeration e = GetEnumeration(); e.hasMoreElements();)
            if (((RoninCharacter) e.nextElement()).GetTemplate() == template)
                return true;
        return false;
    }

    public RoninCharacter FindCharacter(int iID)
    {
        for (Enumeration e = GetEnumeration(); e.hasMoreElements();)
        {
            RoninCharacter c = (RoninCharacter) e.nextElement();
            // The first character with that ID is returned.
            if (c.GetID() == iID)
                return c;
        }
        return null;
    }

    public int CountAliveCharacters()
    {
        int n = 0;
        for (Enumeration e = GetEnumeration(); e.hasMoreElements();)
            if (((RoninCharacter) e.nextElement()).GetHitPoints() > 0)
                n++;
        return n;
    }

    public void RemoveDeadCharacters()
    {
        for (Enumeration e = GetEnumeration(); e.hasMoreElements();)
        {
            RoninCharacter c = (RoninCharacter) e.nextElement();
            // Removing during the walk works because the enumeration runs over a copy.
            if (c.GetHitPoints() <= 0)
                Remove(c);
        }
    }

    /** Walks a copy, so the set may change meanwhile. */
    public Enumeration GetEnumeration() { return ((Vector) mCharacters.clone()).elements(); }

    /** Sends a CharacterAdd for each character; a failed write goes to the ExceptionManager. */
    public void SendAddEvents(MessageOutputStream out)
    {
        try
        {
            // The first failed write ends the loop; the remaining characters are not sent.
            for (Enumeration e = GetEnumeration(); e.hasMoreElements();)
                out.Put(new CharacterAdd((RoninCharacter) e.nextElement()));
        }
        catch (IOException e)
        {
            ExceptionManager.HandleException(e);
        }
    }
}
