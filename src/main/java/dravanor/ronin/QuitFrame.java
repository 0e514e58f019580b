/*
 * A small window offering Quit, Reset and Continue for a Client. action() disposes the window
 * before any client call, and the window-close event disposes it exactly as Continue does.
 */
package dravanor.ronin;

import dravanor.graphics.FancyPanel;

import java.awt.Button;
import java.awt.Container;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridLayout;

public class QuitFrame extends Frame
{
    private Client mClient;
    private Button mQuitButton;
    private Button mResetButton;
    private Button mContinueButton;
    private int WIDTH = 200;
    private int HEIGHT = 80;

    public QuitFrame(Client client)
    {
        super("Quit Ronin?");
        
        mClient = client;
        
        setLayout(new GridLayout(1,1));
        Container c = new FancyPanel("Ui/Wallpaper/blue.jpg");

        mQuitButton = new Button("Quit");
        mResetButton = new Button("Reset");
        mContinueButton = new Button("Continue");

        add(c);
        c.add(mQuitButton);
        c.add(mResetButton);
        c.add(mContinueButton);

        resize(WIDTH, HEIGHT);
        show();
    }
    
    /**
     * The window is disposed before ShutDown or Reset runs, so it is gone even if that call never
     * returns; an unknown event target returns false.
     */
    public boolean action(Event e, Object arg)
    {
        if(e.target == mQuitButton)
        {
            dispose();
            mClient.ShutDown();
            return true;
        }
        else if(e.target == mResetButton)
        {
            dispose();
            mClient.Reset();
            return true;
        }
        else if(e.target == mContinueButton)
        {
            dispose();
            return true;
        }
        return false;
    }

    //--------------------------------------------------------------------------
    public boolean handleEvent(Event e)
    {
    	// Closing the window neither quits nor resets the client.
    	if(e.id == Event.WINDOW_DESTROY)
    	{
       	    dispose();
    	    return true;
	}
	else return super.handleEvent(e);
    }
}
