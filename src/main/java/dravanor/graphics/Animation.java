package dravanor.graphics;

import java.awt.Graphics;
import java.awt.image.ImageObserver;

//------------------------------------------------------------------------
//
// Animation - named sequences of frames cut from one sprite sheet.
//
//------------------------------------------------------------------------
public class Animation
{
    /** Makes the named sequence current; bRestart starts it from its first frame. */
    public void SetCurrentSequence(String name, boolean bRestart) { throw new UnsupportedOperationException("issue 3"); }
    public void Draw(Graphics g, int iX, int iY, ImageObserver observer) { throw new UnsupportedOperationException("issue 3"); }
}
