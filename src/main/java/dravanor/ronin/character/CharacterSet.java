package dravanor.ronin.character;

import dravanor.io.MessageOutputStream;

import java.util.Enumeration;

public class CharacterSet
{
    public void Add(RoninCharacter character) { throw new UnsupportedOperationException("issue 3"); }
    public void Add(CharacterSet set) { throw new UnsupportedOperationException("issue 3"); }
    public void Remove(RoninCharacter character) { throw new UnsupportedOperationException("issue 3"); }
    public void Empty() { throw new UnsupportedOperationException("issue 3"); }
    public int Size() { throw new UnsupportedOperationException("issue 3"); }
    public boolean Contains(CharacterTemplate template) { throw new UnsupportedOperationException("issue 3"); }
    public RoninCharacter GetCharacter(int i) { throw new UnsupportedOperationException("issue 3"); }
    public RoninCharacter FindCharacter(int iID) { throw new UnsupportedOperationException("issue 3"); }
    public int CountAliveCharacters() { throw new UnsupportedOperationException("issue 3"); }
    public void RemoveDeadCharacters() { throw new UnsupportedOperationException("issue 3"); }
    public Enumeration GetEnumeration() { throw new UnsupportedOperationException("issue 3"); }
    /** Sends a CharacterAdd for each character; a failed write goes to the ExceptionManager. */
    public void SendAddEvents(MessageOutputStream out) { throw new UnsupportedOperationException("issue 3"); }
}
