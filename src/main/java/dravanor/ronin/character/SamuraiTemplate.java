package dravanor.ronin.character;

public class SamuraiTemplate extends CharacterTemplate
{
    public static SamuraiTemplate GetInstance() { throw new UnsupportedOperationException("issue 3"); }
    public static void ShutDown() { throw new UnsupportedOperationException("issue 3"); }
}
