/*
 * Kokushi castle; its class name selects its entry in Castle's tables.
 */
package dravanor.ronin.castle;

import dravanor.ronin.Client;

public class Kokushi extends Castle
{
    public Kokushi(Client client) { super(client); }
}
