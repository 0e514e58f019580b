/*
 * Samurai character built by SamuraiTemplate; it inherits all state and behaviour from
 * RoninCharacter.
 */
package dravanor.ronin.character;

public class Samurai extends RoninCharacter
{
    protected Samurai(CharacterTemplate template, int iID, int iOwnerID) { super(template, iID, iOwnerID); }
}
