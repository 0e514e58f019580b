/*
 * A single column of aqueduct cells that tracks a spring row, repeatedly sends a negative-damage
 * attack to whoever stands there, and swaps cells between wet and dry pieces. Cells are appended
 * top to bottom and looked up by row offset from the top. Bash emits a terrain event on the
 * server, HandleSimpleEvent moves the spring and rewrites cells, and Update recurs every
 * HEAL_TIME.
 */
package dravanor.ronin.terrain;

import dravanor.graphics.SubImage;
import dravanor.ronin.character.Daimyo;
import dravanor.ronin.character.RoninCharacter;
import dravanor.ronin.event.CharacterAttack;
import dravanor.ronin.event.SimpleActiveTerrainEvent;
import dravanor.ronin.order.Order;
import dravanor.ronin.order.OrderList;
import dravanor.util.ResourceManager;

import java.util.Vector;

public class Aquaduct extends ActiveTerrainElement
{
	/**
	 * Cells are kept in top-to-bottom order; element i sits at row miY1 + i in column miX.
	 */
	Vector			mCells	= new Vector();
	int				miX;
	int				miY1;
	int				miY2;
	/**
	 * Starts at the last added cell, because AddPoint moves it down with each append.
	 */
	int				miCurrentSpringY;

	private static final int	HEAL_TIME	= 500;
	private static final int	HEAL_AMOUNT	= 20;

	/**
	 * Shared pieces are created once by the first constructor call and reused by every Aquaduct,
	 * so all cells in the same state share one object.
	 */
	private static TerrainElement smDebrisWet;

	private static TerrainElement smBrokenWet;

	private static TerrainElement smDebrisDry;

	private static TerrainElement smBrokenDry;

	private static TerrainElement smSpoutDry;

	private static TerrainElement smSpoutBottomDry;

	private static boolean			smbInit;

	public Aquaduct()
	{
		if (!Aquaduct.smbInit)
		{
			Aquaduct.smbInit = true;
			Aquaduct.smDebrisWet = new AquaductTerrainElement(AquaductTerrainElement.DEBRIS_WET);
			Aquaduct.smBrokenWet = new AquaductTerrainElement(AquaductTerrainElement.BROKEN_WET);
			Aquaduct.smDebrisDry = new AquaductTerrainElement(AquaductTerrainElement.DEBRIS_DRY);
			Aquaduct.smBrokenDry = new AquaductTerrainElement(AquaductTerrainElement.BROKEN_DRY);
			Aquaduct.smSpoutDry = new AquaductTerrainElement(AquaductTerrainElement.SPOUT_DRY);
			Aquaduct.smSpoutBottomDry = new AquaductTerrainElement(AquaductTerrainElement.SPOUT_BOTTOM_DRY);
		}
	}

	public boolean CanAddPoint(int iX, int iY, TerrainElement te)
	{
		int iSize = mCells.size();
		if (iSize == 0)
			return (true);
		AquaductCell ac = (AquaductCell) mCells.elementAt(iSize - 1);
		// Only the cell directly below the current last cell can extend the run.
		if ((iX == ac.miX) && (iY == (ac.miY + 1)))
			return (true);
		return (false);
	}

	public void AddPoint(int iX, int iY, TerrainElement te)
	{
		int iSize = mCells.size();
		mCells.addElement(new AquaductCell(iX, iY, te));
		if (iSize == 0)
		{
			miX = iX;
			miY1 = iY;
			miY2 = iY;
			miCurrentSpringY = iY;
		}
		else
		{
			// A point out of line is only logged; it is still stored and the bounds still advance.
			if ((iX != miX) || (iY != (miY2 + 1)))
				ResourceManager.GetPrintStream().println("Aquaduct.AddPoint error");
			miY2++;
			miCurrentSpringY++;
		}
	}

	public OrderList GetPassiveOrders(int iX, int iY)
	{
		return (((AquaductCell) mCells.elementAt(iY - miY1)).mTE.GetPassiveOrderList());
	}

	public void Bash(int iX, int iY)
	{
		if (mBattleServer != null)
		{
			int iIndex = iY - miY1;
			AquaductCell ac = (AquaductCell) mCells.elementAt(iIndex);
			Order o = ac.mTE.GetPassiveOrderList().Find("Bash Aquaduct");
			// The event carries this element's ID and the bashed cell, and is sent only if that
			// cell offers Bash Aquaduct.
			if (o != null)
				mBattleServer.HandleEvent(new SimpleActiveTerrainEvent(GetID(), (short) iX, (short) iY));
		}
	}

	private void ChangeToDry(int iIndex)
	{
		// If the bottom cell is the puddle piece, the two cells above it take the dry spout-bottom
		// and spout pieces. Otherwise the bottom cell itself and the one above take them. Any
		// other cell becomes dry debris, with dry broken above it.
		if (iIndex == (mCells.size() - 1))
		{
			AquaductCell ac = (AquaductCell) mCells.elementAt(iIndex);
			if (ac.mTE.GetName().equals("aquaductpuddle_"))
			{
				if (iIndex > 0)
				{
					ac = (AquaductCell) mCells.elementAt(iIndex - 1);
					ac.mTE = Aquaduct.smSpoutBottomDry;
				}
				if (iIndex > 1)
				{
					ac = (AquaductCell) mCells.elementAt(iIndex - 2);
					ac.mTE = Aquaduct.smSpoutDry;
				}
			}
			else
			{
				ac.mTE = Aquaduct.smSpoutBottomDry;

				if (iIndex < 1)
					return;
				ac = (AquaductCell) mCells.elementAt(iIndex - 1);
				ac.mTE = Aquaduct.smSpoutDry;
			}
		}
		else
		{
			AquaductCell ac = (AquaductCell) mCells.elementAt(iIndex);
			ac.mTE = Aquaduct.smDebrisDry;
			if (iIndex > 0)
			{
				ac = (AquaductCell) mCells.elementAt(iIndex - 1);
				ac.mTE = Aquaduct.smBrokenDry;
			}
		}
	}

	private void ChangeToWet(int iIndex)
	{
		AquaductCell ac = (AquaductCell) mCells.elementAt(iIndex);
		ac.mTE = Aquaduct.smDebrisWet;
		if (iIndex > 0)
		{
			ac = (AquaductCell) mCells.elementAt(iIndex - 1);
			ac.mTE = Aquaduct.smBrokenWet;
		}
	}

	public void HandleSimpleEvent(int iX, int iSpringY, int iUnused)
	{
		// With cells at rows 10..14 and the spring at 14, an event for row 12 wets index 2, dries
		// index 4 and moves the spring to 12. A later event for row 13 lies below the spring, so
		// only index 3 is dried and the spring stays at 12.
		int iIndexNew = iSpringY - miY1;
		if (iSpringY > miCurrentSpringY)
			ChangeToDry(iIndexNew);
		else
		{
			ChangeToWet(iIndexNew);
			ChangeToDry(miCurrentSpringY - miY1);
			miCurrentSpringY = iSpringY;
		}
	}

	public SubImage GetSubImage(int iX, int iY)
	{
		int iIndex = iY - miY1;
		AquaductCell ac = (AquaductCell) mCells.elementAt(iIndex);
		return (ac.mTE.GetSubImage());
	}

	public SubImage GetBlueSubImage(int iX, int iY)
	{
		int iIndex = iY - miY1;
		AquaductCell ac = (AquaductCell) mCells.elementAt(iIndex);
		return (ac.mTE.GetBlueSubImage());
	}

	public int GetTraversalMask(int iX, int iY)
	{
		int iIndex = iY - miY1;
		AquaductCell ac = (AquaductCell) mCells.elementAt(iIndex);
		return (ac.mTE.GetTraversalMask());
	}

	public int Update(long lTime)
	{
		if (mBattleServer != null)
		{
			// The character map is indexed row first; Integer.MIN_VALUE is treated as no
			// character.
			int iCharacterID = mBattleServer.GetBattleState().GetCharacterMap()[miCurrentSpringY][miX];
			if (iCharacterID != Integer.MIN_VALUE)
			{
				RoninCharacter c = mBattleServer.GetBattleState().GetCharacters().FindCharacter(iCharacterID);
				if ((c != null) && !(c instanceof Daimyo))
				{
					// The attacker ID Integer.MIN_VALUE and the damage of -20 are sent for any
					// character except a Daimyo.
					mBattleServer.HandleEvent(new CharacterAttack(Integer.MIN_VALUE, iCharacterID, -Aquaduct.HEAL_AMOUNT, false, c.GetPosition().x, c.GetPosition().y));
				}
			}
		}
		return (Aquaduct.HEAL_TIME);
	}

	public TerrainElement Relinquish(int iX, int iY)
	{
		ResourceManager.GetPrintStream().println("ERROR: Aquaduct.Relinquish() is not implemented!");
		return (null);
	}
}
