package dravanor.ronin;

import dravanor.graphics.TileMap;
import dravanor.ronin.castle.Castle;
import dravanor.ronin.character.CharacterSet;
import dravanor.ronin.character.RoninCharacter;
import dravanor.ronin.order.Order;
import dravanor.ronin.order.OrderList;
import dravanor.ronin.order.OrderTarget;
import dravanor.ronin.order.Traverse;

import java.awt.Point;
import java.util.Enumeration;
import java.util.Vector;

//------------------------------------------------------------------------
//
// BattleState - the castle fought over and the characters in it, with
//               a map of which character stands where.
//
//------------------------------------------------------------------------
public class BattleState
{
    /** Characters this side already holds; an arriving add event reuses them by ID. */
    public CharacterSet mCharacterCache = new CharacterSet();

    private Castle mCastle;
    private CharacterSet mCharacters = new CharacterSet();
    private int[][] miCharacterMap;
    private Vector mPlayerStates = new Vector();

    public BattleState(Castle castle, int iPlayerID)
    {
        mCastle = castle;
        miCharacterMap = new int[castle.GetHeight()][castle.GetWidth()];
        for (int y = 0; y < miCharacterMap.length; y++)
            for (int x = 0; x < miCharacterMap[y].length; x++)
                miCharacterMap[y][x] = Integer.MIN_VALUE;
        mPlayerStates.addElement(new PlayerBattleState(iPlayerID, this));
    }

    public TileMap GetMap() { return mCastle.mTileMap; }
    public Castle GetCastle() { return mCastle; }
    public CharacterSet GetCharacters() { return mCharacters; }

    /** Adds the character on a free start cell of its side (allied: the attackers). */
    public void AddCharacter(RoninCharacter character, boolean bAllied)
    {
        mCharacters.Add(character);
        Point p = mCastle.GetStartCell(bAllied, this);
        MoveCharacter(character, p.x, p.y);
    }

    public void AddCharacters(CharacterSet set, boolean bAllied)
    {
        for (Enumeration e = set.GetEnumeration(); e.hasMoreElements();)
            AddCharacter((RoninCharacter) e.nextElement(), bAllied);
    }

    public void RemoveCharacter(RoninCharacter character)
    {
        mCharacters.Remove(character);
        RemoveFromMap(character);
    }

    /** Clears the character's cell, if it holds it. */
    public synchronized void RemoveFromMap(RoninCharacter character)
    {
        Point p = character.GetPosition();
        if (miCharacterMap[p.y][p.x] == character.GetID())
            miCharacterMap[p.y][p.x] = Integer.MIN_VALUE;
    }

    public synchronized void MoveCharacter(RoninCharacter character, int iX, int iY)
    {
        RemoveFromMap(character);
        character.SetPosition(iX, iY);
        miCharacterMap[iY][iX] = character.GetID();
    }

    public void TransferOwnership(RoninCharacter character, int iOwnerID) { character.SetOwnerID(iOwnerID); }

    public PlayerBattleState FindPlayerBattleState(int iPlayerID)
    {
        for (int i = 0; i < mPlayerStates.size(); i++)
            if (((PlayerBattleState) mPlayerStates.elementAt(i)).GetPlayerID() == iPlayerID)
                return (PlayerBattleState) mPlayerStates.elementAt(i);
        return null;
    }

    /**
     * The orders the character can be given at the cell, each a fresh copy aimed at it: the cell's
     * orders the character holds by name (traversing only to a neighbour cell; to a farther cell it
     * moves instead), and its strikes at another side's character standing there.
     */
    public OrderList GetOrdersFor(RoninCharacter character, int iX, int iY)
    {
        OrderList orders = new OrderList();
        OrderList cell = new OrderList();
        mCastle.GetOrders(iX, iY, cell);
        int iDistance = character.GetDistance(new Point(iX, iY));
        OrderTarget target = new OrderTarget(OrderTarget.CELL, (short) iX, (short) iY);
        for (Enumeration e = cell.GetEnumeration(); e.hasMoreElements();)
        {
            Order o = (Order) e.nextElement();
            if (character.GetActiveOrderList().Find(o.GetName()) != null && !(o instanceof Traverse && iDistance != 1))
                AddCopy(orders, o, character, target);
        }
        if (iDistance > 1 && (mCastle.GetTraversalMask(iX, iY) & character.GetTraversalMask()) != 0)
            AddCopy(orders, character.GetActiveOrderList().Find("Move"), character, target);

        RoninCharacter other = mCharacters.FindCharacter(miCharacterMap[iY][iX]);
        if (other != null && other.GetOwnerID() != character.GetOwnerID())
        {
            target = new OrderTarget(OrderTarget.CHARACTER, other.GetID(), (short) iX, (short) iY);
            for (Enumeration e = character.GetActiveOrderList().GetEnumeration(); e.hasMoreElements();)
            {
                Order o = (Order) e.nextElement();
                if ((o.GetFlags() & Order.TARGETS_CHARACTER) != 0)
                    AddCopy(orders, o, character, target);
            }
        }
        return orders;
    }

    private static void AddCopy(OrderList orders, Order o, RoninCharacter character, OrderTarget target)
    {
        Order copy = o.Clone();
        copy.Init(character.GetID(), target);
        orders.AddOrder(copy);
    }

    public boolean IsOccupied(Point p) { return miCharacterMap[p.y][p.x] != Integer.MIN_VALUE; }

    /** Indexed [y][x]; Integer.MIN_VALUE where no character stands, else its ID. */
    public int[][] GetCharacterMap() { return miCharacterMap; }
}
