package dravanor.ronin.character;

public class ZenArcherTemplate extends CharacterTemplate
{
    public static ZenArcherTemplate GetInstance() { throw new UnsupportedOperationException("issue 3"); }
    public static void ShutDown() { throw new UnsupportedOperationException("issue 3"); }
}
