/*
 * Sosumi castle; its class name selects its entry in Castle's tables.
 */
package dravanor.ronin.castle;

import dravanor.ronin.Client;

public class Sosumi extends Castle
{
    public Sosumi(Client client) { super(client); }
}
