package dravanor.util;

import java.applet.AudioClip;

//------------------------------------------------------------------------
//
// AudioPlayer - keeps the sounds the resource manager handed out, so
//               they can all be stopped at shut-down.
//
//------------------------------------------------------------------------
public class AudioPlayer
{
    public static void Add(AudioClip clip) { throw new UnsupportedOperationException("issue 2"); }
    public static void ShutDown() { throw new UnsupportedOperationException("issue 2"); }
}
