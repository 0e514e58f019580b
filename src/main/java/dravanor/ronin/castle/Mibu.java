/*
 * Mibu castle; its class name selects its entry in Castle's tables.
 */
package dravanor.ronin.castle;

import dravanor.ronin.Client;

public class Mibu extends Castle
{
    public Mibu(Client client) { super(client); }
}
