package dravanor.ronin;

import dravanor.util.ResourceManager;

import java.awt.Event;
import java.awt.Frame;

//------------------------------------------------------------------------
//
// ClientApp - the application window holding a Client.
//
//------------------------------------------------------------------------
public class ClientApp extends Frame
{
    private Client mClient;

    private static boolean smbApp;

    public static final int WIDTH = 640;
    public static final int HEIGHT = 480;

    //------------------------------------------------------------------------
    /** The standalone game. */
    public ClientApp()
    {
        super("Ronin");
        ResourceManager rm = new ResourceManager();
        ResourceManager.PushRM(rm);
        (new Thread(rm)).start();
        mClient = new Client(WIDTH, HEIGHT, this);
        pack();
        show();
    }

    //------------------------------------------------------------------------
    /** The networked game, logged in and joined as given. */
    public ClientApp(String host, int port, String name, String pass, int id, String gameName)
    {
        super("Ronin");
        // the lobby applet has pushed its own resource manager
        if(ResourceManager.GetRM() == null)
        {
            ResourceManager.PushRM(new ResourceManager());
            (new Thread(ResourceManager.GetRM())).start();
        }
        mClient = new Client(WIDTH, HEIGHT, this, host, port, name, pass, id, gameName);
        pack();
        show();
    }

    public Client GetClient() { return mClient; }

    public static boolean IsApp() { return smbApp; }

    //------------------------------------------------------------------------
    public boolean handleEvent(Event e)
    {
        // closing the window ends the client (and the application)
        if(e.id == Event.WINDOW_DESTROY)
        {
            mClient.ShutDown();
            return true;
        }
        return super.handleEvent(e);
    }

    //------------------------------------------------------------------------
    public static void main(String[] args)
    {
        smbApp = true;
        // Client.ShutDown exits the process; the static teardown runs then
        Runtime.getRuntime().addShutdownHook(new Thread()
        {
            public void run()
            {
                Client.ShutDownSystem();
            }
        });
        new ClientApp();
    }
}
