package dravanor.ronin.order;

import dravanor.ronin.BattleServer;
import dravanor.ronin.BattleState;
import dravanor.ronin.character.RoninCharacter;

import java.awt.Point;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

//------------------------------------------------------------------------
//
// Order - something a character does in battle. Terrain offers orders
//         passively (what can be done there); a character holds the
//         active orders it can carry out. Update runs the order once and
//         returns the delay before the next run.
//
//------------------------------------------------------------------------
public abstract class Order
{
    /** Bits of GetFlags. */
    public static final int TARGETS_CELL      = 0x001;
    public static final int GIVEN_BY_PLAYER   = 0x002;
    public static final int TARGETS_CHARACTER = 0x008;
    public static final int WITHIN_REACH      = 0x040;
    public static final int ACTION            = 0x100;
    public static final int MOVES_CHARACTER   = 0x200;

    protected OrderTarget mTarget;
    protected int miCharacterID;

    // One prototype of each order class; its place is its class ID on both ends of a socket.
    private static Order[] smRegistry;

    public void Init(int iCharacterID, OrderTarget target) { miCharacterID = iCharacterID; mTarget = target; }
    public OrderTarget GetTarget() { return mTarget; }
    public void Interrupt() { }
    public int GetDelayEstimate() { return 500; }
    public int GetMaxDistance() { return 1; }

    /** Where the target is now: its cell, or the target character's cell (null once it is gone or dead). */
    public Point GetTargetPosition(BattleState state)
    {
        if (mTarget.GetKind() == OrderTarget.CELL)
            return mTarget.GetPosition();
        RoninCharacter c = state.GetCharacters().FindCharacter(mTarget.GetCharacterID());
        return (c == null || c.GetHitPoints() <= 0) ? null : c.GetPosition();
    }

    public abstract Order Clone();
    public abstract String GetName();
    public abstract String GetGoal();
    public abstract int GetFlags();
    public abstract int Update(RoninCharacter c, BattleServer server) throws IOException;
    protected abstract int GetClassID();
    protected abstract void SetClassID(int i);

    protected void PackMe(DataOutputStream dos) throws IOException
    {
        dos.writeInt(miCharacterID);
        mTarget.Write(dos);
    }

    protected void UnPackMe(DataInputStream dis) throws IOException
    {
        miCharacterID = dis.readInt();
        mTarget = OrderTarget.Read(dis);
    }

    private static synchronized Order[] Registry()
    {
        if (smRegistry == null)
        {
            smRegistry = new Order[] { new Walk(), new Swim(), new Climb(), new Stab(), new StabX(),
                new Shoot(), new Trigger(), new SlideShojiUp(), new SlideShojiDown(), new Burn(),
                new BashAquaduct(), new Loiter(), new Move(), new Wander(), new RespondToTerrain(0) };
            for (int i = 0; i < smRegistry.length; i++)
                smRegistry[i].SetClassID(i);
        }
        return smRegistry;
    }

    /** Writes the order with its class ID, so UnPack on the other end makes the same order. */
    public static void Pack(Order order, DataOutputStream dos) throws IOException
    {
        Registry();
        dos.writeInt(order.GetClassID());
        order.PackMe(dos);
    }

    public static Order UnPack(DataInputStream dis) throws IOException
    {
        Order order = Registry()[dis.readInt()].Clone();
        order.UnPackMe(dis);
        return order;
    }
}
