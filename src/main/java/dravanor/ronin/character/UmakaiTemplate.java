package dravanor.ronin.character;

public class UmakaiTemplate extends CharacterTemplate
{
    public static UmakaiTemplate GetInstance() { throw new UnsupportedOperationException("issue 3"); }
    public static void ShutDown() { throw new UnsupportedOperationException("issue 3"); }
}
