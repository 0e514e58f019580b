/*
 * Tiles an image over the whole panel, then paints the panel's children over it. The image is
 * loaded once, in the constructor; after a malformed-URL failure it stays null and no wallpaper is
 * drawn.
 */
package dravanor.graphics;

import dravanor.util.ExceptionManager;
import dravanor.util.ResourceManager;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.net.MalformedURLException;

//------------------------------------------------------------------------
//
// FancyPanel - a Panel with an image tiled across it as its wallpaper.
//
//------------------------------------------------------------------------
public class FancyPanel extends Panel
{
    private Image mImage;

    public FancyPanel(String imageName)
    {
        try
        {
            mImage = ResourceManager.GetRM().GetImage(imageName, true);
        }
        catch(MalformedURLException e)
        {
            ExceptionManager.HandleException(e);
        }
    }

    public void paint(Graphics g)
    {
        // Until the image loads its sizes are -1, and the panel, as observer, is asked to repaint
        // as more arrives. Tiling starts once both sizes are positive, and the last row and column
        // may be cut off at the edge.
        int iWidth = mImage == null ? 0 : mImage.getWidth(this);
        int iHeight = mImage == null ? 0 : mImage.getHeight(this);
        if(iWidth > 0 && iHeight > 0)
            for(int y = 0; y < getHeight(); y += iHeight)
                for(int x = 0; x < getWidth(); x += iWidth)
                    g.drawImage(mImage, x, y, this);
        super.paint(g);
    }
}
