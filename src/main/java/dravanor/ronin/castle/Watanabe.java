/*
 * Watanabe castle; its class name selects its entry in Castle's tables.
 */
package dravanor.ronin.castle;

import dravanor.ronin.Client;

public class Watanabe extends Castle
{
    public Watanabe(Client client) { super(client); }
}
