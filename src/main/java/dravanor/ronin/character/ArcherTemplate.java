package dravanor.ronin.character;

public class ArcherTemplate extends CharacterTemplate
{
    public static ArcherTemplate GetInstance() { throw new UnsupportedOperationException("issue 3"); }
    public static void ShutDown() { throw new UnsupportedOperationException("issue 3"); }
}
