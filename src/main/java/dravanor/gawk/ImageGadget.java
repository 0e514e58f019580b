package dravanor.gawk;

import java.awt.Image;

public class ImageGadget extends Gadget
{
    public ImageGadget(Image image, int iX, int iY, int iZOrder) { throw new UnsupportedOperationException("issue 4"); }
    public void SetImage(Image image) { throw new UnsupportedOperationException("issue 4"); }
}
