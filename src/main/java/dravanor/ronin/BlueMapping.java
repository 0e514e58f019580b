package dravanor.ronin;

import java.awt.image.RGBImageFilter;

//------------------------------------------------------------------------
//
// BlueMapping - the colour mapping of the blue images, in which cells
//               seen before but not seen now are drawn: each colour
//               becomes a shade of blue as bright as it was.
//
//------------------------------------------------------------------------
public class BlueMapping extends RGBImageFilter
{
    private static BlueMapping smMapping;

    private BlueMapping() { canFilterIndexColorModel = true; }

    public static synchronized BlueMapping Get()
    {
        if (smMapping == null)
            smMapping = new BlueMapping();
        return smMapping;
    }

    public int filterRGB(int iX, int iY, int iRGB)
    {
        int iGray = (((iRGB >> 16) & 0xff) + ((iRGB >> 8) & 0xff) + (iRGB & 0xff)) / 3;
        return (iRGB & 0xff000000) | ((iGray >> 2) << 16) | ((iGray >> 2) << 8) | iGray;
    }
}
