package dravanor.graphics;

import dravanor.util.ResourceManager;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;
import java.util.Hashtable;

//------------------------------------------------------------------------
//
// Animation - named sequences of 32x32 frames cut from one sprite sheet.
//             A sequence is frames side by side in one row; it plays
//             once and holds its last frame.
//
//------------------------------------------------------------------------
public class Animation
{
    private static final int SIZE = 32;
    private static final int FRAME_TIME = 250;

    private Image mImage;
    private Hashtable mSequences = new Hashtable();
    private int[] mCurrent;         // row, first frame, frame count
    private long mlStart;

    public Animation(Image image) { mImage = image; }

    public void AddSequence(String name, int iRow, int iFirstFrame, int iFrames)
    {
        mSequences.put(name, new int[] { iRow, iFirstFrame, iFrames });
    }

    /** Makes the named sequence current; bRestart starts it from its first frame. */
    public void SetCurrentSequence(String name, boolean bRestart)
    {
        int[] seq = (int[]) mSequences.get(name);
        if (seq != null && (bRestart || seq != mCurrent))
        {
            mCurrent = seq;
            mlStart = ResourceManager.GetTime();
        }
    }

    public void Draw(Graphics g, int iX, int iY, ImageObserver observer)
    {
        if (mCurrent == null)
            return;
        int iFrame = mCurrent[1] + (int) Math.min((ResourceManager.GetTime() - mlStart) / FRAME_TIME, mCurrent[2] - 1);
        int sx = iFrame * SIZE, sy = mCurrent[0] * SIZE;
        g.drawImage(mImage, iX, iY, iX + SIZE, iY + SIZE, sx, sy, sx + SIZE, sy + SIZE, observer);
    }
}
