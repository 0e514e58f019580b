package dravanor.ronin.terrain;

import dravanor.graphics.SubImage;
import dravanor.ronin.castle.Castle;
import dravanor.ronin.event.CharacterAttack;
import dravanor.ronin.event.FireEvent;
import dravanor.ronin.order.OrderList;
import dravanor.util.DeletionLinkedListEnumeration;
import dravanor.util.Direction;
import dravanor.util.LinkedList;
import dravanor.util.ResourceManager;

import java.awt.Point;
import java.util.Enumeration;
import java.util.Random;

/**
 * Fire is a spreading thing.
 * That's why it's implemented as a special terrain element instead of
 * as a static terrain element.
 *
 * @see Castle
 */
public class Fire extends ActiveTerrainElement {

    /**
     * Each point of fire is represented by a FireCell,
     * which tracks its position, the terrain that is burning
     * and when it started.
     */
    private Castle mCastle;
    /**
     * Every method that walks or changes this list runs under this object's lock.
     */
    private LinkedList mFireCells = new LinkedList();
    private int miState;
    private OrderList mOrders = new OrderList();
    private OrderList mTempOrderList = new OrderList();
    private int miBlinkCount;
    private Random mRandom;

    private static final int BLINK_DELAY = 200;
    /**
     * Each neighbour has roughly a one in 50 chance per update of being tried; across eight
     * neighbours that is about one try every six updates.
     */
    private static final int SPREAD_MOD = 50;
    /**
     * An occupied neighbour takes 5 damage on roughly one update in five.
     */
    private static final int DAMAGE_MOD = 5;
    private static final int DAMAGE_AMOUNT = 5;

    private static final int STATE_SHOW_TILE = 0;
    private static final int STATE_SHOW_FIRE1 = 1;
    private static final int STATE_SHOW_FIRE2 = 2;

    /**
     * Compared with the Update time minus a cell's start time; at one update per BLINK_DELAY a
     * cell burns for about 150 updates.
     */
    private static final int FIRE_TIME = 30000;

    /**
     * Constructor.
     */
    public Fire(Castle castle) {
        super();
        mCastle = castle;
        mRandom = new Random();
    }

    /**
     * Cells are added only through StartFire, never as map points.
     */
    public boolean CanAddPoint(int iX, int iY, TerrainElement te) {
        // As soon as we exist as a terrain element,
        // we can't be added to any other point.
        return false;
    }

    public void AddPoint(int iX, int iY, TerrainElement te) {
    }

    /**
     * Starts a new point of fire at the given coordinates
     * if the terrain there offers the 'Burn' goal.
     */
    public synchronized void StartFireOnServer(int iX, int iY) {
        // Only the server starts fires.
        if (mBattleServer != null) {
            // Check the terrain at the given point to see if it
            // contains the 'Burn' goal.
            mTempOrderList.Empty();
            // The scratch list is shared with SpreadCell, so it is emptied first to stop earlier
            // orders from counting.
            mCastle.GetOrders(iX, iY, mTempOrderList);

            // If the given point contains the 'Burn' goal, start the
            // fire.
            if (mTempOrderList.GetOrdersByGoal("Burn").GetLength() > 0) {
                // The fire is real.  Let the world know.
                mBattleServer.HandleEvent(new FireEvent(GetID(), (short) iX, (short) iY, true));
            }
        }
    }

    ///////////////////////////////////////////////////////////////////
    //                       FIRE LOGIC                              //
    ///////////////////////////////////////////////////////////////////
    public synchronized void StartFire(int iX, int iY) {
        // Active terrain gives up the point first, so it stops acting on it, and the element it
        // returns is what burns.
        TerrainElement te;

        // "Start" a new point of fire.
        // We'll relinquish the terrain currently there.  This lets
        // any current active terrain do what it needs to do.
        if (mCastle.IsActiveTerrain(iX, iY)) {
            te = mCastle.GetActiveTerrain(iX, iY).Relinquish(iX, iY);
        } else {
            te = mCastle.GetTerrain(iX, iY);
        }

        if (te.IsBurnable()) {
            FireCell fc = new FireCell(iX, iY, te);
            mFireCells.Add(fc);
            // The point's tile index becomes this fire's ID, so the map routes the point to this
            // element.
            mCastle.mTileMap.SetTileIndex(iX, iY, GetID());
        } else {
            ResourceManager.GetPrintStream().println("ERROR: Fire.StartFire() encountered non-Burnable terrain");
        }
    }

    /**
     * Replaces the first matching cell with its burnt tile and stops; a point that is not burning
     * is left unchanged.
     */
    public synchronized void StopFire(int iX, int iY) {
        // Here we stop a point of fire and switch that point to
        // the terrain that results from the burnable terrain element
        // burning down.
        DeletionLinkedListEnumeration dlle = mFireCells.GetDeletionEnumeration();
        FireCell fc;
        int iBurntTileIndex;
        while (dlle.hasMoreElements()) {
            fc = (FireCell) dlle.nextElement();
            if (fc.miX == iX && fc.miY == iY) {
                iBurntTileIndex = fc.mBurnableTE.GetBurntIndex();
                mCastle.mTileMap.SetTileIndex(iX, iY, iBurntTileIndex);
                dlle.DeleteCurrentElement();
                ResourceManager.GetPrintStream().println(
                        "Stopping fire: (" + iX + "," + iY + "):" + iBurntTileIndex);
                return;
            }
        }
    }

    ///////////////////////////////////////////////////////////////////
    //                     TERRAIN ELEMENT METHODS                   //
    ///////////////////////////////////////////////////////////////////
    public SubImage GetSubImage(int iX, int iY) {
        // The point must be burning; FindCell returns null otherwise.
        return FindCell(iX, iY).GetCurrentSubImage();
    }

    public SubImage GetBlueSubImage(int iX, int iY) {
        return FindCell(iX, iY).mBurnableTE.GetBlueSubImage();
    }

    private synchronized FireCell FindCell(int iX, int iY) {
        Enumeration e = mFireCells.GetEnumeration();
        while (e.hasMoreElements()) {
            FireCell fc = (FireCell) e.nextElement();
            if (fc.miX == iX && fc.miY == iY) return fc;
        }
        return null;
    }

    public OrderList GetPassiveOrders(int iX, int iY) {
        return mOrders;
    }

    ///////////////////////////////////////////////////////////////////
    //                    ACTIVE INTERFACE METHODS                   //
    ///////////////////////////////////////////////////////////////////
    public synchronized void Reset() {
        mFireCells.Empty();
        miState = STATE_SHOW_TILE;
        miBlinkCount = 0;
    }

    /**
     * Animation advances everywhere; damage and spreading happen only on the server. The return
     * value is the delay before the next call.
     */
    public synchronized int Update(long lTime) {
        Enumeration e = mFireCells.GetEnumeration();
        while (e.hasMoreElements()) {
            ((FireCell) e.nextElement()).ChangeCurrentSubImage(mRandom);
        }

        miBlinkCount++;

        if (mBattleServer != null) {
            DoDamage();
            Spread(lTime);
        }

        return BLINK_DELAY;
    }

    private void DoDamage() {
        Enumeration e = mFireCells.GetEnumeration();
        while (e.hasMoreElements()) {
            DoDamageForCell((FireCell) e.nextElement());
        }
    }

    private void DoDamageForCell(FireCell fc) {
        int iX, iY;
        Point ptDelta;

        // Do damage for each point around this one.
        for (int i = 0; i < 8; i++) {
            ptDelta = Direction.GetDelta((byte) i);

            iX = fc.miX + ptDelta.x;
            iY = fc.miY + ptDelta.y;

            // The bounds check keeps neighbours of edge cells off the map.
            if (iX >= 0 && iY >= 0 && iX < mCastle.GetWidth() && iY < mCastle.GetHeight()) {
                DoDamageForPoint(iX, iY);
            }
        }
    }

    private void DoDamageForPoint(int iX, int iY) {
        // This is the inner-most method in the damage processing loops.
        int iCharacterID = mBattleState.GetCharacterMap()[iY][iX];
        // nextInt() can be negative, but only a zero remainder counts, so about one roll in five
        // hits. Integer.MIN_VALUE as attacker means no character caused it.
        if (iCharacterID != Integer.MIN_VALUE && mRandom.nextInt() % DAMAGE_MOD == 0) {
            mBattleServer.HandleEvent(
                    new CharacterAttack(Integer.MIN_VALUE,
                            iCharacterID,
                            DAMAGE_AMOUNT,
                            false,
                            0,
                            0));

        }
    }

    private void Spread(long lTime) {
        Enumeration e = mFireCells.GetEnumeration();
        FireCell fc;

        while (e.hasMoreElements()) {
            fc = (FireCell) e.nextElement();
            // The cell is not removed here; only a stop FireEvent is sent.
            if (lTime - fc.mlStartTime > FIRE_TIME) {
                mBattleServer.HandleEvent(new FireEvent(GetID(), (short) fc.miX, (short) fc.miY, false));
            } else {
                SpreadCell(fc);
            }
        }
    }

    private void SpreadCell(FireCell fc) {
        Point ptDelta;
        int iX, iY;

        // Spread uses Direction.GetDelta() to quickly iterate through
        // all the neighbor tiles, and get the delta for each.
        for (int i = 1; i <= 8; i++) {
            // Rolling first means most neighbours cost no map lookup.
            if (mRandom.nextInt() % SPREAD_MOD == 0) {
                ptDelta = Direction.GetDelta((byte) i);

                // Get the exact coordinate for this point.
                iX = fc.miX + ptDelta.x;
                iY = fc.miY + ptDelta.y;

                // Check to see if the new coordinate is on the castle map.
                if (iX >= 0 && iY >= 0 && iX < mCastle.GetWidth() && iY < mCastle.GetHeight()) {
                    // The new coordinate is actually on the castle map,
                    // so let's see if we can catch it on fire.
                    // Check the terrain at the given point to see if it
                    // contains the 'Burn' goal.
                    mTempOrderList.Empty();
                    mCastle.GetOrders(iX, iY, mTempOrderList);

                    // If the given point contains the 'Burn' goal, start the
                    // fire.
                    if (mTempOrderList.GetOrdersByGoal("Burn").GetLength() > 0) {
                        // The fire is real.  Let the world know.
                        mBattleServer.HandleEvent(new FireEvent(GetID(), (short) iX, (short) iY, true));
                    }
                }
            }
        }
    }

    ///////////////////////////////////////////////////////////////////
    //                     TERRAIN FLYWEIGHT METHODS               //
    ///////////////////////////////////////////////////////////////////
    public TerrainElement Relinquish(int iX, int iY) {
        ResourceManager.GetPrintStream().println("ERROR: Fire.Relinquish() is not implemented!");
        return null;
    }
}
