package dravanor.ronin.character;

//------------------------------------------------------------------------
//
// CharacterTemplate - one kind of character: its stats, sprite, card and
//                     active orders. It makes the characters of its kind.
//
//------------------------------------------------------------------------
public abstract class CharacterTemplate
{
    public String GetName() { throw new UnsupportedOperationException("issue 3"); }
    /** A new character of this kind, with the next ID of this process. */
    public RoninCharacter CreateCharacter(int iOwnerID) { throw new UnsupportedOperationException("issue 3"); }
}
