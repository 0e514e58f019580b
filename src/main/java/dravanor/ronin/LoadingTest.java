/*
 * An applet that loads the intro, UI, battle, map and card resource sets one after another through
 * an applet-backed resource manager, then shuts that manager and the realtime queue down. It acts
 * as its own UpdateHandler for a periodic update event.
 */
package dravanor.ronin;

import dravanor.util.AppletResourceManager;
import dravanor.util.PeriodicEvent;
import dravanor.util.RealtimeQueue;
import dravanor.util.ResourceManager;
import dravanor.util.UpdateEvent;
import dravanor.util.UpdateHandler;

import java.applet.Applet;

//------------------------------------------------------------------------
//
// LoadingTest
//
//------------------------------------------------------------------------
public class LoadingTest extends Applet implements UpdateHandler
{
    public void init()
    {
        AppletResourceManager rm;
        
        rm = new AppletResourceManager(this, getDocumentBase());
        
        // The manager is registered and its thread started before any LoadResources call, so
        // GetRM() returns it.
        ResourceManager.PushRM(rm);
        (new Thread(rm)).start();
        // The periodic event calls the empty Update below; it is pushed before loading begins.
        RealtimeQueue.GetQ().Push(new PeriodicEvent(0, 100, 
                                                    new UpdateEvent(0, this)));
        IntroResourceSet ir = new IntroResourceSet();
        ResourceManager.GetRM().LoadResources(ir);
        
        UIResourceSet ui = new UIResourceSet();
        ResourceManager.GetRM().LoadResources(ui);
        
        BattleResourceSet br = new BattleResourceSet();
        ResourceManager.GetRM().LoadResources(br);
        
        MapResourceSet mr = new MapResourceSet();
        ResourceManager.GetRM().LoadResources(mr);
        
        CardResourceSet cr = new CardResourceSet();
        ResourceManager.GetRM().LoadResources(cr);
                
        // This runs only after all five sets have loaded.
        ResourceManager.GetRM().ShutDown();
        ResourceManager.GetPrintStream().println("Test done");
        RealtimeQueue.GetQ().ShutDown();
    }
    
    /**
     * Does nothing; it only serves as the target of the periodic update.
     */
    public void Update()
    {
    }
}
