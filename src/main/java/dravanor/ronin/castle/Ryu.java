/*
 * Ryu castle; its class name selects its entry in Castle's tables.
 */
package dravanor.ronin.castle;

import dravanor.ronin.Client;

public class Ryu extends Castle
{
    public Ryu(Client client) { super(client); }
}
