package dravanor.ronin;

import dravanor.graphics.TileMap;
import dravanor.ronin.castle.Castle;
import dravanor.ronin.character.CharacterSet;
import dravanor.ronin.character.RoninCharacter;
import dravanor.ronin.order.OrderList;

import java.awt.Point;

//------------------------------------------------------------------------
//
// BattleState - the castle fought over and the characters in it, with
//               a map of which character stands where.
//
//------------------------------------------------------------------------
public class BattleState
{
    /** Characters this side already holds; an arriving add event reuses them by ID. */
    public CharacterSet mCharacterCache;

    public BattleState(Castle castle, int iPlayerID) { throw new UnsupportedOperationException("issue 3"); }
    public TileMap GetMap() { throw new UnsupportedOperationException("issue 3"); }
    public Castle GetCastle() { throw new UnsupportedOperationException("issue 3"); }
    public CharacterSet GetCharacters() { throw new UnsupportedOperationException("issue 3"); }
    public void AddCharacter(RoninCharacter character, boolean bAllied) { throw new UnsupportedOperationException("issue 3"); }
    public void AddCharacters(CharacterSet set, boolean bAllied) { throw new UnsupportedOperationException("issue 3"); }
    public void RemoveCharacter(RoninCharacter character) { throw new UnsupportedOperationException("issue 3"); }
    public void MoveCharacter(RoninCharacter character, int iX, int iY) { throw new UnsupportedOperationException("issue 3"); }
    public void TransferOwnership(RoninCharacter character, int iOwnerID) { throw new UnsupportedOperationException("issue 3"); }
    public PlayerBattleState FindPlayerBattleState(int iPlayerID) { throw new UnsupportedOperationException("issue 3"); }
    /** The orders the character can be given at the cell, each a fresh copy aimed at it. */
    public OrderList GetOrdersFor(RoninCharacter character, int iX, int iY) { throw new UnsupportedOperationException("issue 3"); }
    public boolean IsOccupied(Point p) { throw new UnsupportedOperationException("issue 3"); }
    /** Indexed [y][x]; Integer.MIN_VALUE where no character stands, else its ID. */
    public int[][] GetCharacterMap() { throw new UnsupportedOperationException("issue 3"); }
}
