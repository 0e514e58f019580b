/*
 * Yamaguchi castle; its class name selects its entry in Castle's tables.
 */
package dravanor.ronin.castle;

import dravanor.ronin.Client;

public class Yamaguchi extends Castle
{
    public Yamaguchi(Client client) { super(client); }
}
