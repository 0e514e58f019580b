package dravanor.ronin.character;

public class DaimyoTemplate extends CharacterTemplate
{
    public static DaimyoTemplate GetInstance() { throw new UnsupportedOperationException("issue 3"); }
    public static void ShutDown() { throw new UnsupportedOperationException("issue 3"); }
}
