/*
 * Daituko castle; its class name selects its entry in Castle's tables.
 */
package dravanor.ronin.castle;

import dravanor.ronin.Client;

public class Daituko extends Castle
{
    public Daituko(Client client) { super(client); }
}
