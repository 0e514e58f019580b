package dravanor.ronin;

import java.awt.image.RGBImageFilter;

//------------------------------------------------------------------------
//
// BlueMapping - the colour mapping of the blue images, in which cells
//               seen before but not seen now are drawn.
//
//------------------------------------------------------------------------
public class BlueMapping extends RGBImageFilter
{
    public static BlueMapping Get() { throw new UnsupportedOperationException("issue 3"); }
    public int filterRGB(int iX, int iY, int iRGB) { throw new UnsupportedOperationException("issue 3"); }
}
