package dravanor.util;

import java.applet.AudioClip;
import java.util.Enumeration;
import java.util.Vector;

//------------------------------------------------------------------------
//
// AudioPlayer - keeps the sounds the resource manager handed out, so
//               they can all be stopped at shut-down.
//
//------------------------------------------------------------------------
public class AudioPlayer
{
    private static Vector smClips = new Vector();

    public static void Add(AudioClip clip) { smClips.addElement(clip); }

    public static synchronized void ShutDown()
    {
        for(Enumeration e = smClips.elements(); e.hasMoreElements(); )
        {
            try
            {
                ((AudioClip) e.nextElement()).stop();
            }
            catch(Exception ex)
            {
            }
        }
        smClips.removeAllElements();
    }
}
