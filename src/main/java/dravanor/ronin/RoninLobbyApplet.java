/*
 * An applet that connects to the lobby server, starts an applet resource manager thread, and opens
 * a RoninLobby with that socket. It then queues all five resource sets with the manager, and
 * destroy() tears down the shared system services.
 */
package dravanor.ronin;

import dravanor.io.MessageSocket;
import dravanor.util.AppletResourceManager;
import dravanor.util.ResourceManager;

import java.applet.Applet;
import java.io.IOException;

//------------------------------------------------------------------------
//
// RoninLobbyApplet
//
//------------------------------------------------------------------------
public class RoninLobbyApplet extends Applet
{
    /**
     * The one port used both for the socket and for the RoninLobby.
     */
    private static final int PORT = 112;
    
    public void init()
    {
        MessageSocket sock;
        // With no "hostname" parameter, the host the page was loaded from is used.
        String lobbyHostName = getParameter("hostname");

	ResourceManager.GetPrintStream().println(
	    "Build: " + Client.BUILD_NUMBER + " (" + 
	    Client.VERSION_NAME + ")");

        try
        {
            if(lobbyHostName == null)
            {
                lobbyHostName = getDocumentBase().getHost();
            }
            
	    ResourceManager.GetPrintStream().println(
		"RoninLobby hostname: " + lobbyHostName);
            sock = new MessageSocket(lobbyHostName, PORT);
        }
        catch(IOException e)
        {
            // A failed connect still opens the lobby, with a null socket.
            sock = null;
        }
        
        // The manager is pushed and its thread started before the lobby is built and before the
        // sets are added.
        ResourceManager.PushRM(
                new AppletResourceManager(this, getDocumentBase()));
        (new Thread(ResourceManager.GetRM())).start();
        new RoninLobby(sock, lobbyHostName, PORT);
        // The sets are added after the lobby is created, with AddResources rather than
        // LoadResources.
        ResourceManager.GetRM().AddResources(new IntroResourceSet());
        ResourceManager.GetRM().AddResources(new UIResourceSet());
        ResourceManager.GetRM().AddResources(new MapResourceSet());
        ResourceManager.GetRM().AddResources(new CardResourceSet());
        ResourceManager.GetRM().AddResources(new BattleResourceSet());
    }

    // The applet's end is the system's end.
    public void destroy()
    {
        Client.ShutDownSystem();
    }
}
