package dravanor.gawk;

//------------------------------------------------------------------------
//
// GenericGadget - a gadget holding other gadgets.
//
//------------------------------------------------------------------------
public class GenericGadget extends Gadget
{
}
