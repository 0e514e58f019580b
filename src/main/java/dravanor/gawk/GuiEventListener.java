/*
 * Receives each GuiEvent a gadget sends, with that sending gadget.
 */
package dravanor.gawk;

public interface GuiEventListener
{
    public void HearEvent(Gadget sender, GuiEvent evt);
}
