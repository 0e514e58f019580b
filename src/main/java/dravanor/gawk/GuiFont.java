package dravanor.gawk;

public class GuiFont
{
}
