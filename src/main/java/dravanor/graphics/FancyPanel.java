package dravanor.graphics;

import java.awt.Panel;

//------------------------------------------------------------------------
//
// FancyPanel - a Panel with an image tiled across it as its wallpaper.
//
//------------------------------------------------------------------------
public class FancyPanel extends Panel
{
    public FancyPanel(String imageName) { throw new UnsupportedOperationException("issue 2"); }
}
