/*
 * Character subclass that DaimyoTemplate makes instead of a plain RoninCharacter.
 */
package dravanor.ronin.character;

public class Daimyo extends RoninCharacter
{
    protected Daimyo(CharacterTemplate template, int iID, int iOwnerID) { super(template, iID, iOwnerID); }
}
