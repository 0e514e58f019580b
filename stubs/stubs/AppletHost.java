package stubs;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridLayout;
import java.net.URL;
import java.util.Hashtable;

//------------------------------------------------------------------------
//
// AppletHost - a STAND-IN for the browser that hosts the applets (no
//              applet viewer ships with Java 17), doing the host's part
//              only: a frame, the parameters, the document base (the
//              folder the applet's classes and resources were loaded
//              from), init() and start(), and stop() and destroy() when
//              the frame closes.
//
//              AppletHost <applet class> [name=value ...]
//
//------------------------------------------------------------------------
public class AppletHost extends Frame implements AppletStub
{
    private Applet mApplet;
    private Hashtable mParameters = new Hashtable();
    private boolean mbActive;

    public AppletHost(Applet applet, String[] parameters)
    {
        super(applet.getClass().getName());
        mApplet = applet;
        for(int i = 0; i < parameters.length; i++)
        {
            int eq = parameters[i].indexOf('=');
            if(eq > 0) mParameters.put(parameters[i].substring(0, eq), parameters[i].substring(eq + 1));
        }
        setLayout(new GridLayout(1,1));
        add(applet);
        applet.setStub(this);
        resize(300, 100);
        show();
        applet.init();
        applet.start();
        mbActive = true;
    }

    public static void main(String[] args) throws Exception
    {
        String[] parameters = new String[args.length - 1];
        System.arraycopy(args, 1, parameters, 0, parameters.length);
        new AppletHost((Applet)Class.forName(args[0]).getDeclaredConstructor().newInstance(), parameters);
    }

    //------------------------------------------------------------------------
    public boolean isActive() { return mbActive; }
    public String getParameter(String name) { return (String)mParameters.get(name); }
    public AppletContext getAppletContext() { return null; }
    public void appletResize(int width, int height) { resize(width, height); }
    public URL getCodeBase() { return getDocumentBase(); }

    public URL getDocumentBase()
    {
        return mApplet.getClass().getProtectionDomain().getCodeSource().getLocation();
    }

    //------------------------------------------------------------------------
    public boolean handleEvent(Event e)
    {
        if(e.id == Event.WINDOW_DESTROY)
        {
            mbActive = false;
            mApplet.stop();
            mApplet.destroy();
            dispose();
            return true;
        }
        return super.handleEvent(e);
    }
}
