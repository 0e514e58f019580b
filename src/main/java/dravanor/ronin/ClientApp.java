package dravanor.ronin;

import java.awt.Frame;

//------------------------------------------------------------------------
//
// ClientApp - the application window holding a Client.
//
//------------------------------------------------------------------------
public class ClientApp extends Frame
{
    public static boolean IsApp() { throw new UnsupportedOperationException("issue 4"); }
    public static void main(String[] args) { throw new UnsupportedOperationException("issue 4"); }
}
