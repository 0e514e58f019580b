/*
 * Heals characters standing on any point the spring covers. On the server, each Update sends a
 * CharacterAttack with negative damage for every occupied point, then returns HEAL_TIME. Points
 * are collected through AddPoint with no limit on area. Every point offers the same single Walk
 * order and mask, and the plain and blue images are static and loaded once for all springs.
 */
package dravanor.ronin.terrain;

import dravanor.graphics.SubImage;
import dravanor.ronin.BlueMapping;
import dravanor.ronin.character.RoninCharacter;
import dravanor.ronin.event.CharacterAttack;
import dravanor.ronin.order.OrderList;
import dravanor.ronin.order.Walk;
import dravanor.util.LinkedList;

import java.awt.Point;
import java.util.Enumeration;

/**
 * HealingSpring is a very simple active terrain element
 * that heals characters standing on its points.
 */
public class HealingSpring extends ActiveTerrainElement {

    ///////////////////////////////////////////////////////////////////
    //                      DATA MEMBERS                             //
    ///////////////////////////////////////////////////////////////////
    private static SubImage smSubImage;
    /**
     * Both images are set together, so InitSubImages only needs to test smSubImage.
     */
    private static SubImage smBlueSubImage;

    /**
     * Holds only mWalk and is returned for every point.
     */
    private OrderList mOrderList;
    /**
     * AddPoint does no duplicate check, so a point added twice is healed twice per Update.
     */
    private LinkedList mPointList;
    private Walk mWalk;

    private static final int HEAL_TIME = 500;
    /**
     * Each Update gives an occupied point HEAL_AMOUNT, so a character standing there through three
     * calls gets 60 back.
     */
    private static final int HEAL_AMOUNT = 20;

    ///////////////////////////////////////////////////////////////////
    //                      CONSTRUCTOR                              //
    ///////////////////////////////////////////////////////////////////
    public HealingSpring() {
        InitSubImages();
        mOrderList = new OrderList();
        mWalk = new Walk();
        mOrderList.AddOrder(mWalk);

        mPointList = new LinkedList();
    }

    public boolean CanAddPoint(int iX, int iY, TerrainElement te) {
        // HealingSprings aren't picky.
        // They accept any point.
        return true;
    }

    public void AddPoint(int iX, int iY, TerrainElement te) {
        // HealingSprings have to keep track of all the points they represent.
        mPointList.Add(new Point(iX, iY));
    }

    public TerrainElement Relinquish(int iX, int iY) {
        // No underlying terrain is kept, so there is nothing to return.
        return null;
    }

    private static void InitSubImages() {
        if (smSubImage == null) {
            smSubImage = new SubImage("Tiles/aquaductpuddle.gif");
            smBlueSubImage = new SubImage("Tiles/aquaductpuddle.gif", BlueMapping.Get());
        }
    }

    ///////////////////////////////////////////////////////////////////////
    //                    TERRAIN ELEMENT METHODS                        //
    ///////////////////////////////////////////////////////////////////////
    public OrderList GetPassiveOrders(int iX, int iY) {
        return mOrderList;
    }

    public int GetTraversalMask(int iX, int iY) {
        return mWalk.GetMask();
    }

    public SubImage GetSubImage(int iX, int iY) {
        return smSubImage;
    }

    public SubImage GetBlueSubImage(int iX, int iY) {
        return smBlueSubImage;
    }

    /**
     * Without a battle server no healing happens, yet both paths return HEAL_TIME.
     */
    public int Update(long lTime) {
        if (mBattleServer != null) {
            // We want to heal all the points that we represent.
            Enumeration e = mPointList.GetEnumeration();
            while (e.hasMoreElements()) {
                HealPoint((Point) e.nextElement());
            }

            return HEAL_TIME;
        }
        return HEAL_TIME;
    }

    private void HealPoint(Point pt) {
        // The character map is indexed [y][x], so the stored Point is read y first.
        int iCharacterID = mBattleServer.GetBattleState().GetCharacterMap()[pt.y][pt.x];
        // Integer.MIN_VALUE marks an empty tile, and an ID with no matching character is skipped
        // as well.
        if (iCharacterID != Integer.MIN_VALUE) {
            // Ronin character at pt needs to be healed!
            RoninCharacter rc = mBattleServer.GetBattleState().GetCharacters().FindCharacter(iCharacterID);
            if (rc != null) {
                // Healing is sent as a CharacterAttack with damage -HEAL_AMOUNT and attacker
                // Integer.MIN_VALUE, placed at the character's own position.
                mBattleServer.HandleEvent(new CharacterAttack(Integer.MIN_VALUE,
                        iCharacterID,
                        -HEAL_AMOUNT,
                        false,
                        rc.GetPosition().x,
                        rc.GetPosition().y));
            }
        }
    }
}
