package dravanor.ronin.character;

public class ScoutTemplate extends CharacterTemplate
{
    public static ScoutTemplate GetInstance() { throw new UnsupportedOperationException("issue 3"); }
    public static void ShutDown() { throw new UnsupportedOperationException("issue 3"); }
}
