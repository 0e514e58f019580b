package dravanor.ronin.order;

/**
 * The archers' strike: an arrow reaching a few cells, so it is ranged.
 */
public class Shoot extends Strike
{
    private static int smiClassID;

    public String GetName() { return "Shoot"; }
    public int GetMaxDistance() { return 5; }
    public int GetDelayEstimate() { return 1000; }
    protected int GetClassID() { return Shoot.smiClassID; }
    protected void SetClassID(int i) { Shoot.smiClassID = i; }
    public Order Clone() { return new Shoot(); }
}
