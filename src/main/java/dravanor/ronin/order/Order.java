package dravanor.ronin.order;

import dravanor.ronin.BattleServer;
import dravanor.ronin.character.RoninCharacter;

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

    public void Init(int iCharacterID, OrderTarget target) { throw new UnsupportedOperationException("issue 3"); }
    public OrderTarget GetTarget() { throw new UnsupportedOperationException("issue 3"); }
    public void Interrupt() { throw new UnsupportedOperationException("issue 3"); }
    public int GetDelayEstimate() { throw new UnsupportedOperationException("issue 3"); }
    public int GetMaxDistance() { throw new UnsupportedOperationException("issue 3"); }

    public abstract Order Clone();
    public abstract String GetName();
    public abstract String GetGoal();
    public abstract int GetFlags();
    public abstract int Update(RoninCharacter c, BattleServer server) throws IOException;
    protected abstract int GetClassID();
    protected abstract void SetClassID(int i);

    protected void PackMe(DataOutputStream dos) throws IOException { throw new UnsupportedOperationException("issue 3"); }
    protected void UnPackMe(DataInputStream dis) throws IOException { throw new UnsupportedOperationException("issue 3"); }

    /** Writes the order with its class ID, so UnPack on the other end makes the same order. */
    public static void Pack(Order order, DataOutputStream dos) throws IOException { throw new UnsupportedOperationException("issue 3"); }
    public static Order UnPack(DataInputStream dis) throws IOException { throw new UnsupportedOperationException("issue 3"); }
}
