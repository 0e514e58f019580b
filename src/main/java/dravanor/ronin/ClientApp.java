package dravanor.ronin;

import java.awt.Frame;

//------------------------------------------------------------------------
//
// ClientApp - the application window holding a Client.
//
//------------------------------------------------------------------------
public class ClientApp extends Frame
{
    /** The standalone game. */
    public ClientApp() { throw new UnsupportedOperationException("issue 4"); }
    /** The networked game, logged in and joined as given. */
    public ClientApp(String host, int port, String name, String pass, int id, String gameName) { throw new UnsupportedOperationException("issue 4"); }
    public static boolean IsApp() { throw new UnsupportedOperationException("issue 4"); }
    public static void main(String[] args) { throw new UnsupportedOperationException("issue 4"); }
}
