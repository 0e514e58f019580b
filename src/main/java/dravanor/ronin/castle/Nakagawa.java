/*
 * Nakagawa castle; its class name selects its entry in Castle's tables.
 */
package dravanor.ronin.castle;

import dravanor.ronin.Client;

public class Nakagawa extends Castle
{
    public Nakagawa(Client client) { super(client); }
}
