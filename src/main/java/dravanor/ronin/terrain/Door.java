/*
 * Runs a gate covering a four-by-two block of tiles as one active terrain element, stepping
 * through closed, midway and open images. The first point added fixes the top-left corner, and
 * every image and order lookup works from offsets against that corner. Open and Close only set the
 * direction; AdvanceState does the moving, one step per Update. Trigger asks the battle server,
 * through a DoorEvent, to open or close the gate, but only when the middle of the gate is empty.
 */
package dravanor.ronin.terrain;

import dravanor.graphics.SubImage;
import dravanor.ronin.event.DoorEvent;
import dravanor.ronin.order.Climb;
import dravanor.ronin.order.OrderList;
import dravanor.ronin.order.Trigger;
import dravanor.ronin.order.Walk;
import dravanor.util.ResourceManager;

/**
 * A four-tile-wide, two-tile-high gate that opens and closes.
 * Shared GateTerrainElement objects provide the image data
 * for each part of the gate in each state.
 */
public class Door extends ActiveTerrainElement {
    /**
     * Shared gate terrain elements, indexed by state, row and column.
     */
    private static TerrainElement[][][] smTEs;
    /**
     * Set by the first AddPoint and never cleared here, so the corner stays fixed even after
     * Reset.
     */
    private boolean mbGotXY;
    private int miX;
    private int miY;
    /**
     * Index into the first dimension of smTEs, from 0 to 2.
     */
    private int miState;
    /**
     * Direction of travel. DOOR_STATIONARY makes AdvanceState leave miState alone.
     */
    private int miActivity;
    /**
     * Reused by GetPassiveOrders on every call, so a list it returned is overwritten by the next
     * call.
     */
    private OrderList mOrderList = new OrderList();
    /**
     * Null until SetID runs, and GetPassiveOrders leaves it out while it is null.
     */
    private Trigger mTrigger;
    private static final int DOOR_CLOSED = 0;
    private static final int DOOR_MIDWAY = 1;
    private static final int DOOR_OPEN = 2;
    /**
     * The activity constants reuse the values 0 to 2 of the state constants, so the two fields
     * must not be mixed.
     */
    private static final int DOOR_OPENING = 0;
    private static final int DOOR_CLOSING = 1;
    private static final int DOOR_STATIONARY = 2;
    private static final int TIME_BETWEEN_STATES = 500;
    private static final int WIDTH = 4;
    private static final int HEIGHT = 2;
    private static final Walk smWalk = new Walk();
    private static final Climb smClimb = new Climb();

    /**
     * Constructor.
     */
    public Door() {
        // Init the shared TerrainElement array.
        InitTEs();
        Reset();
    }

    /**
     * The trigger is built from this door's ID, so it can only be created once the ID is set.
     */
    public void SetID(int iID) {
        super.SetID(iID);

        // Now that the ID has been set, we can create the trigger for this door.
        mTrigger = new Trigger(iID);
    }

    /**
     * Example: with the corner at (10, 5), point (13, 6) gives offsets 3 and 1 and is accepted,
     * while (14, 6) or (9, 5) is refused.
     */
    public boolean CanAddPoint(int iX, int iY, TerrainElement te) {
        if (!mbGotXY) {
            // We haven't got any points yet.
            // We'll take this point
            return true;
        } else {
            // We already got a point.
            // We'll have to make sure that this point's not out of the bounds of the door.
            int iDX = iX - miX;
            int iDY = iY - miY;
            if (iDX >= 0 && iDX < WIDTH && iDY >= 0 && iDY < HEIGHT) {
                return true;
            } else {
                return false;
            }
        }
    }

    public void AddPoint(int iX, int iY, TerrainElement te) {
        if (!mbGotXY) {
            // This is the first point.  We'll make this the
            // corner of the door.
            miX = iX;
            miY = iY;
            mbGotXY = true;
        }
    }

    /**
     * Builds the shared pieces once. For state s, row y and column x, the piece type is y * 4 + x.
     * In the open state the bottom-right piece is type 7, which GateTerrainElement maps to sheet
     * offset x 96, y 2 * 64 + 32 = 160.
     */
    private void InitTEs() {
        if (smTEs == null) {
            smTEs = new TerrainElement[3][HEIGHT][WIDTH];
            for (int iState = 0; iState < 3; iState++) {
                for (int iY = 0; iY < HEIGHT; iY++) {
                    for (int iX = 0; iX < WIDTH; iX++) {
                        smTEs[iState][iY][iX] = new GateTerrainElement(iY * 4 + iX, iState);
                    }
                }
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////
    //                    TERRAIN ELEMENT METHODS                        //
    ///////////////////////////////////////////////////////////////////////
    public SubImage GetSubImage(int iX, int iY) {
        // Assumes (iX, iY) lies inside the block that starts at the corner; a point outside it
        // throws an array index exception.
        return smTEs[miState][iY - miY][iX - miX].GetSubImage();
    }

    public SubImage GetBlueSubImage(int iX, int iY) {
        return smTEs[miState][iY - miY][iX - miX].GetBlueSubImage();
    }

    public int GetX() {
        return miX;
    }

    public int GetY() {
        return miY;
    }

    public int GetWidth() {
        return WIDTH;
    }

    public int GetHeight() {
        return HEIGHT;
    }

    public OrderList GetPassiveOrders(int iX, int iY) {
        mOrderList.Empty();

        int iDX = iX - miX;
        int iDY = iY - miY;
        // The two end columns offer Climb in every state. The middle two offer Walk only when the
        // gate is fully open, and only their lower row carries the trigger.
        if (iDX == 0 || iDX == WIDTH - 1) {
            mOrderList.AddOrder(smClimb);
        } else {
            if (miState == DOOR_OPEN) {
                mOrderList.AddOrder(smWalk);
            }
            if (iDY == 1 && mTrigger != null) {
                mOrderList.AddOrder(mTrigger);
            }
        }
        return mOrderList;
    }

    /**
     * Follows GetPassiveOrders without the trigger, so the middle columns of a closed or midway
     * door yield 0.
     */
    public int GetTraversalMask(int iX, int iY) {
        int iDX = iX - miX;
        if (iDX == 0 || iDX == WIDTH - 1) {
            return smClimb.GetMask();
        } else {
            if (miState == DOOR_OPEN) {
                return smWalk.GetMask();
            } else {
                return 0;
            }
        }
    }

    ///////////////////////////////////////////////////////////////////
    //                    ACTIVE DOOR METHODS                        //
    ///////////////////////////////////////////////////////////////////
    public void Open() {
        // Calling Open while the door is closing reverses its direction from the current state; an
        // already open door is left unchanged.
        if (miState != DOOR_OPEN) {
            miActivity = DOOR_OPENING;
        }
    }

    public void Close() {
        if (miState != DOOR_CLOSED) {
            miActivity = DOOR_CLOSING;
        }
    }

    public void Reset() {
        miState = DOOR_CLOSED;
        miActivity = DOOR_STATIONARY;
    }

    /**
     * Each call advances at most one state and returns TIME_BETWEEN_STATES. Going from closed to
     * open therefore takes two calls: 0 to 1, then 1 to 2, at which point the activity drops back
     * to stationary.
     */
    public int Update(long lTime) {
        AdvanceState();
        return TIME_BETWEEN_STATES;
    }

    private void AdvanceState() {
        if (miActivity == DOOR_CLOSING) {
            if (miState > DOOR_CLOSED) {
                miState--;
                if (miState == DOOR_CLOSED) miActivity = DOOR_STATIONARY;
            }
        } else if (miActivity == DOOR_OPENING) {
            if (miState < DOOR_OPEN) {
                miState++;
                if (miState == DOOR_OPEN) {
                    miActivity = DOOR_STATIONARY;
                }
            }
        }
    }

    private boolean IsClear() {
        // Checks only the two middle columns in both rows, where Integer.MIN_VALUE marks an empty
        // tile; the end columns are not checked. It dereferences mBattleServer, so both callers
        // test it for null first.
        int[][] piCharacterMap = mBattleServer.GetBattleState().GetCharacterMap();
        if (piCharacterMap[miY][miX + 1] == Integer.MIN_VALUE &&
                piCharacterMap[miY][miX + 2] == Integer.MIN_VALUE &&
                piCharacterMap[miY + 1][miX + 1] == Integer.MIN_VALUE &&
                piCharacterMap[miY + 1][miX + 2] == Integer.MIN_VALUE) {
            return true;
        }
        return false;
    }

    public void TriggerClose() {
        ResourceManager.GetPrintStream().println("TriggerClose 1");
        if (mBattleServer != null) {
            ResourceManager.GetPrintStream().println("TriggerClose 2");
            if (IsClear()) {
                ResourceManager.GetPrintStream().println("TriggerClose 3");
                mBattleServer.HandleEvent(new DoorEvent(GetID(), false));
            }
        }
    }

    /**
     * Asks to open when the door is closed or heading toward closed, and to close otherwise; for
     * example, a midway door that is opening gets a close request. The state is not changed here;
     * the request goes out as a DoorEvent.
     */
    public void Trigger() {
        if (mBattleServer != null && IsClear()) {
            boolean bOpen = (miState == DOOR_CLOSED || miActivity == DOOR_CLOSING);
            mBattleServer.HandleEvent(new DoorEvent(GetID(), bOpen));
            SetCurrentOrderToRespondToTerrain();
        }
    }

    ///////////////////////////////////////////////////////////////////
    //                    TERRAIN FLYWEIGHT METHODS               //
    ///////////////////////////////////////////////////////////////////
    public TerrainElement Relinquish(int iX, int iY) {
        ResourceManager.GetPrintStream().println("ERROR: Door.Relinquish() is not implemented!");
        return null;
    }
}
