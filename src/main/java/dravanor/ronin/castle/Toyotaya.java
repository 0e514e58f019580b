/*
 * Toyotaya castle; its class name selects its entry in Castle's tables.
 */
package dravanor.ronin.castle;

import dravanor.ronin.Client;

public class Toyotaya extends Castle
{
    public Toyotaya(Client client) { super(client); }
}
