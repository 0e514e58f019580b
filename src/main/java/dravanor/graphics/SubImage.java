package dravanor.graphics;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;
import java.awt.image.RGBImageFilter;

//------------------------------------------------------------------------
//
// SubImage - a rectangle cut from an image. The forms taking a file name
//            load it through the resource manager and throw nothing.
//
//------------------------------------------------------------------------
public class SubImage
{
    public SubImage(Image image, int iX, int iY, int iWidth, int iHeight) { throw new UnsupportedOperationException("issue 2"); }
    public SubImage(String fileName, int iX, int iY, int iWidth, int iHeight) { throw new UnsupportedOperationException("issue 2"); }
    public SubImage(String fileName) { throw new UnsupportedOperationException("issue 2"); }
    public SubImage(String fileName, RGBImageFilter filter) { throw new UnsupportedOperationException("issue 2"); }
    public void SetOrigin(int iX, int iY) { throw new UnsupportedOperationException("issue 2"); }
    public Image GetImage() { throw new UnsupportedOperationException("issue 2"); }
    public int GetWidth() { throw new UnsupportedOperationException("issue 2"); }
    public int GetHeight() { throw new UnsupportedOperationException("issue 2"); }
    /** Draws the rectangle with its top-left corner at (iX, iY). */
    public void Draw(Graphics g, int iX, int iY, ImageObserver observer) { throw new UnsupportedOperationException("issue 2"); }
}
