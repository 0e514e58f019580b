/*
 * Lists the card images, each found at "Cards/<name>.gif", for ResourceSet to load when this set
 * is created.
 */
package dravanor.ronin;

import dravanor.util.ResourceSet;

public class CardResourceSet extends ResourceSet {
    public CardResourceSet() {
	AddImage("Cards/Archer.gif");
	AddImage("Cards/Ashigaru.gif");
	AddImage("Cards/Bandit.gif");
	// Only this entry is not named after a character type.
	AddImage("Cards/Card.gif");
	AddImage("Cards/Daimyo.gif");
	AddImage("Cards/Guard.gif");
	AddImage("Cards/Guide.gif");
	AddImage("Cards/Healer.gif");
	AddImage("Cards/Jito.gif");
	AddImage("Cards/Ninja.gif");
	AddImage("Cards/Samurai.gif");
	AddImage("Cards/Scout.gif");
	AddImage("Cards/Sensei.gif");
	AddImage("Cards/Torchbearer.gif");
	AddImage("Cards/Unagi.gif");
	AddImage("Cards/younglord.gif");
	AddImage("Cards/zenarcher.gif");
    }
}
