/*
 * Hiro castle; its class name selects its entry in Castle's tables.
 */
package dravanor.ronin.castle;

import dravanor.ronin.Client;

public class Hiro extends Castle
{
    public Hiro(Client client) { super(client); }
}
