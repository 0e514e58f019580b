package dravanor.ronin.character;

public class NinjaTemplate extends CharacterTemplate
{
    public static NinjaTemplate GetInstance() { throw new UnsupportedOperationException("issue 3"); }
    public static void ShutDown() { throw new UnsupportedOperationException("issue 3"); }
}
