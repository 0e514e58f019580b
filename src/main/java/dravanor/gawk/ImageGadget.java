/*
 * Draws one image at the gadget's origin, with the gadget sized to that image.
 */
package dravanor.gawk;

import java.awt.Graphics;
import java.awt.Image;

public class ImageGadget extends Gadget
{
    private Image mImage;

    public ImageGadget(Image image, int iX, int iY, int iZOrder)
    {
        mRect.setLocation(iX, iY);
        miZOrder = iZOrder;
        SetImage(image);
    }

    //------------------------------------------------------------------------
    // the gadget takes the image's size
    public void SetImage(Image image)
    {
        mImage = image;
        // getWidth(null) returns -1 while the size is unknown, giving 0 in that dimension until
        // SetImage is called again.
        SetSize(Math.max(image.getWidth(null), 0), Math.max(image.getHeight(null), 0));
        SetDirty(true);
    }

    public void Draw(Graphics g)
    {
        super.Draw(g);
        g.drawImage(mImage, 0, 0, null);
    }
}
