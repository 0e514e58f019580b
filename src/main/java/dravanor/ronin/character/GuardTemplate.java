package dravanor.ronin.character;

public class GuardTemplate extends CharacterTemplate
{
    public static GuardTemplate GetInstance() { throw new UnsupportedOperationException("issue 3"); }
    public static void ShutDown() { throw new UnsupportedOperationException("issue 3"); }
}
