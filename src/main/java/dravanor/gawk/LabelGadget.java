package dravanor.gawk;

public class LabelGadget extends Gadget
{
    public LabelGadget(String text, GuiFont font, int iX, int iY, int iZOrder) { throw new UnsupportedOperationException("issue 4"); }
}
