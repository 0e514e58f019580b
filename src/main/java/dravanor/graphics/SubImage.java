/*
 * Draws one rectangle of a source image at a given point, using drawImage's source and destination
 * corners. The rectangle is either given or, with only a file name and an optional color filter,
 * the whole image. A malformed name is reported to the exception manager and leaves the image
 * null, and then Draw paints nothing.
 */
package dravanor.graphics;

import dravanor.util.ExceptionManager;
import dravanor.util.ResourceManager;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;
import java.awt.image.RGBImageFilter;
import java.net.MalformedURLException;

//------------------------------------------------------------------------
//
// SubImage - a rectangle cut from an image. The forms taking a file name
//            load it through the resource manager and throw nothing.
//
//------------------------------------------------------------------------
public class SubImage
{
    private Image mImage;
    private int miX;
    private int miY;
    private int miWidth;
    private int miHeight;

    public SubImage(Image image, int iX, int iY, int iWidth, int iHeight)
    {
        mImage = image;
        miX = iX;
        miY = iY;
        miWidth = iWidth;
        miHeight = iHeight;
    }

    public SubImage(String fileName, int iX, int iY, int iWidth, int iHeight)
    {
        // Load runs before the delegated constructor, so a failed load just leaves the image null.
        this(Load(fileName, null), iX, iY, iWidth, iHeight);
    }

    // The whole image.
    public SubImage(String fileName) { this(fileName, null); }

    public SubImage(String fileName, RGBImageFilter filter)
    {
        mImage = Load(fileName, filter);
        if(mImage != null)
        {
            // The rectangle takes the image's size as known at this point; later calls never
            // change its size.
            miWidth = mImage.getWidth(null);
            miHeight = mImage.getHeight(null);
        }
    }

    //------------------------------------------------------------------------
    private static Image Load(String fileName, RGBImageFilter filter)
    {
        try
        {
            ResourceManager rm = ResourceManager.GetRM();
            // With a filter the image comes from GetRemappedImage; without one, from GetImage.
            return filter == null ? rm.GetImage(fileName, true) : rm.GetRemappedImage(fileName, filter);
        }
        catch(MalformedURLException e)
        {
            ExceptionManager.HandleException(e);
            return null;
        }
    }

    //------------------------------------------------------------------------
    // Moves the rectangle's top-left corner in the image.
    public void SetOrigin(int iX, int iY)
    {
        // Only the source corner moves: a 32x32 rectangle moved to (64, 0) now shows source
        // columns 64 to 95.
        miX = iX;
        miY = iY;
    }

    /** Draws the rectangle with its top-left corner at (iX, iY). */
    public void Draw(Graphics g, int iX, int iY, ImageObserver observer)
    {
        // Source and destination are the same size, so the piece is drawn unscaled.
        if(mImage != null)
            g.drawImage(mImage, iX, iY, iX + miWidth, iY + miHeight,
                        miX, miY, miX + miWidth, miY + miHeight, observer);
    }
}
