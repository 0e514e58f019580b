/*
 * Sasagacha castle; its class name selects its entry in Castle's tables.
 */
package dravanor.ronin.castle;

import dravanor.ronin.Client;

public class Sasagacha extends Castle
{
    public Sasagacha(Client client) { super(client); }
}
