/*
 * Runs a group of shoji panels as one active terrain piece, using a small byte map of its own.
 * Cells are collected with CanAddPoint and AddPoint, which track the bounding box. Start then
 * builds the map from each cell's tile name: LEFT or RIGHT for panel tiles, CLEAR for the rest,
 * and UNDEFINED for box cells never added. After that, drawing, traversal and passive orders all
 * come from Unmap, which picks one of seven shared tile prototypes from a cell and the row below
 * it. SlideUp and SlideDown move panels diagonally, and Relinquish hands a cell back.
 */
package dravanor.ronin.terrain;

import dravanor.graphics.SubImage;
import dravanor.ronin.BattleNode;
import dravanor.ronin.order.Burn;
import dravanor.ronin.order.OrderList;
import dravanor.ronin.order.SlideShojiDown;
import dravanor.ronin.order.SlideShojiUp;
import dravanor.util.ResourceManager;

import java.util.Vector;

//////////////////////////////////////////////////////////////////////////////
public class Shoji extends ActiveTerrainElement
{
	/**
	 * Panel state per cell, indexed [x - miMinX][y - miMinY]. It is built by Start, so every
	 * method that reads it requires Start to have run.
	 */
	byte[][]					mbMap;
	/**
	 * Cells in the order AddPoint received them, each with its original tile.
	 */
	Vector						mCells = new Vector();
	/**
	 * Inclusive bounds of the added cells, valid once any cell exists.
	 */
	int							miMaxX, miMinX;
	int							miMaxY, miMinY;

	/**
	 * A new point may lie at most this far from the opposite bound, so a side of the box spans at
	 * most 51 cells.
	 */
	private static final int	MAX_SHOJI_SIZE = 50;

	// Direction of travel
	private static final byte	UP			= (byte) -1;
	private static final byte	DOWN		= (byte)  1;

	// Shoji orientation (paper orientation)
	private static final byte	LEFT		= (byte) -1;
	private static final byte	RIGHT		= (byte)  1;

	// Cell designation
	private static final byte	CLEAR		= (byte)  0;		// No shoji here
	/**
	 * Marks box cells that are neither a panel nor clear space: cells never added and cells handed
	 * back by Relinquish. Unmap draws them as smClear.
	 */
	private static final byte	UNDEFINED	= (byte) 85;		// 01010101
	private static final byte	BLOCKED		= (byte) 86;		// 01010110

	/**
	 * These prototypes are shared by every Shoji and created once, by the first constructor. Unmap
	 * returns these same objects, so state set on them, such as passive orders, is seen by every
	 * cell that maps to them.
	 */
	private static ShojiTerrainElement	smRightTop;
	private static ShojiTerrainElement	smRightBot;

	private static ShojiTerrainElement	smLeftTop;
	private static ShojiTerrainElement	smLeftBot;

	private static ShojiTerrainElement	smRightCross;
	private static ShojiTerrainElement	smLeftCross;

	private static ShojiTerrainElement	smClear;
	private static boolean				smbInit;

	//////////////////////////////////////////////////////////////////////////////
	public Shoji()
	{
		if (!smbInit)
		{
			// Setup the legit tiles
			smbInit = true;
			smLeftTop = new ShojiTerrainElement(ShojiTerrainElement.LT);
			smLeftBot = new ShojiTerrainElement(ShojiTerrainElement.LB);
			smLeftCross = new ShojiTerrainElement(ShojiTerrainElement.LX);

			smRightTop = new ShojiTerrainElement(ShojiTerrainElement.RT);
			smRightBot = new ShojiTerrainElement(ShojiTerrainElement.RB);
			smRightCross = new ShojiTerrainElement(ShojiTerrainElement.RX);

			smClear = new ShojiTerrainElement(ShojiTerrainElement.CLEAR);
		}
	}

	//////////////////////////////////////////////////////////////////////////////
	public boolean CanAddPoint(int ii, int jj, TerrainElement pTE)
	{
		// Check the overall size of the shoji screen
		if (mCells.size() != 0)
		{
			// Example: with miMinX = 10, a point at ii = 61 gives 51 and is refused, while ii = 60
			// is accepted.
			if (ii - miMinX > MAX_SHOJI_SIZE)	return false;
			if (jj - miMinY > MAX_SHOJI_SIZE)	return false;
			if (miMaxX - ii > MAX_SHOJI_SIZE)	return false;
			if (miMaxY - jj > MAX_SHOJI_SIZE)	return false;
		}

		// Fine
		return true;
	}

	//////////////////////////////////////////////////////////////////////////////
	public void AddPoint(int ii, int jj, TerrainElement pTE)
	{
		int cCells = mCells.size();

		mCells.addElement(new ShojiCell(ii, jj, pTE));

		// The first cell sets all four bounds; later cells only widen them.
		if (cCells == 0)
		{
			miMaxX = miMinX = ii;
			miMaxY = miMinY = jj;
		}
		else
		{
			if (ii > miMaxX)	miMaxX = ii;
			if (jj > miMaxY)	miMaxY = jj;
			if (ii < miMinX)	miMinX = ii;
			if (jj < miMinY)	miMinY = jj;
		}
	}

	//////////////////////////////////////////////////////////////////////////////
	public void Start(BattleNode pBattleNode)
	{
		// Box size in cells; for example, x bounds 5..7 and y bounds 2..3 give 3 by 2.
		int cCellsX = miMaxX - miMinX + 1;
		int cCellsY = miMaxY - miMinY + 1;

		// Setup the map
		mbMap = new byte[cCellsX][cCellsY];

		// Init to undefined
		for (int ii = 0; ii < cCellsX; ii++)
			for (int jj = 0; jj < cCellsY; jj++)
				mbMap[ii][jj] = UNDEFINED;

		// Add the goodies
		for (int ii = 0; ii < mCells.size(); ii++)
		{
			ShojiCell pCell = (ShojiCell) mCells.elementAt(ii);

			int iOrientation;

			String sShoji = pCell.mTE.GetName();

			// Names come from ShojiTerrainElement. Top tiles and Shoji0 count as CLEAR, because
			// Unmap redraws a top piece from the panel in the next row.
			if (sShoji.equals("ShojiLB") || sShoji.equals("ShojiLX"))
				iOrientation = LEFT;
			else if (sShoji.equals("ShojiRB") || sShoji.equals("ShojiRX"))
				iOrientation = RIGHT;
			else
				iOrientation = CLEAR;

			mbMap[pCell.miX - miMinX][pCell.miY - miMinY] = (byte) iOrientation;
		}

		// Do the next steps
		super.Start(pBattleNode);
	}


	//////////////////////////////////////////////////////////////////////////////
	private ShojiTerrainElement Unmap(int xx, int yy)
	{
		// Last row?
		int iTop = (yy == miMaxY ? 1 : 0);

		// iTop is 1 on the last row, where there is no row yy + 1 to look at. A CLEAR cell shows
		// the top piece of a panel in the next row. A panel cell shows its bottom piece, or the
		// cross piece when the next row holds the opposite panel. Anything else, UNDEFINED
		// included, shows smClear; for example, LEFT at (x, y) with RIGHT at (x, y + 1) gives
		// smLeftCross.
		xx -= miMinX;
		yy -= miMinY;

		// Find the way this tile is oriented
		if (mbMap[xx][yy] == CLEAR)
		{
			if (iTop == 0 && mbMap[xx][yy + 1] == LEFT)
				return smLeftTop;
			else if (iTop == 0 && mbMap[xx][yy + 1] == RIGHT)
				return smRightTop;
		}
		else if (mbMap[xx][yy] == LEFT)
		{
			if (iTop == 0 && mbMap[xx][yy + 1] == RIGHT)
				return smLeftCross;
			else
				return smLeftBot;
		}
		else if (mbMap[xx][yy] == RIGHT)
		{
			if (iTop == 0 && mbMap[xx][yy + 1] == LEFT)
				return smRightCross;
			else
				return smRightBot;
		}

		return smClear;
	}

	//////////////////////////////////////////////////////////////////////////////
	public void SlideUp(int xx, int yy)
	{
		// A cell may be a panel itself, or the top piece above one, in which case the panel in the
		// next row slides. Slide is called here without first calling CanSlide.
		xx -= miMinX;
		yy -= miMinY;

		if (mbMap[xx][yy] == LEFT || mbMap[xx][yy] == RIGHT)
			Slide(UP, xx, yy, mbMap[xx][yy]);
		else if (yy < miMaxY - miMinY && (mbMap[xx][yy + 1] == LEFT || mbMap[xx][yy + 1] == RIGHT))
			Slide(UP, xx, yy + 1, mbMap[xx][yy + 1]);
	}

	//////////////////////////////////////////////////////////////////////////////
	public void SlideDown(int xx, int yy)
	{
		// The target is chosen as in SlideUp, but the move goes DOWN.
		xx -= miMinX;
		yy -= miMinY;

		if (mbMap[xx][yy] == LEFT || mbMap[xx][yy] == RIGHT)
			Slide(DOWN, xx, yy, mbMap[xx][yy]);
		else if (yy < miMaxY - miMinY && (mbMap[xx][yy + 1] == LEFT || mbMap[xx][yy + 1] == RIGHT))
			Slide(DOWN, xx, yy + 1, mbMap[xx][yy + 1]);
	}

	//////////////////////////////////////////////////////////////////////////////
	private boolean CanSlide(int iDirection, int xx, int yy, int iOrientation)
	{
		// The slot to check
		int next_xx = xx + iOrientation * iDirection;
		// Panels move diagonally: LEFT (-1) going UP (-1) moves to x + 1, y - 1, and RIGHT going
		// UP moves to x - 1, y - 1; DOWN reverses each. Row 0 is never a destination.
		int next_yy = yy + iDirection;

		// Validity checks
		if (next_yy < 1 || next_yy > miMaxY - miMinY)
			return false;
		// A same-orientation panel ahead must itself be able to slide, and then this step is
		// accepted without the later checks. Any other cell that is not CLEAR blocks the move. A
		// move into a CLEAR cell is also refused when the two cells flanking the diagonal both
		// hold the opposite orientation.
		if (next_xx < 0 || next_xx > miMaxX - miMinX)
			return false;

		// Work the slide
		if (mbMap[next_xx][next_yy] == iOrientation)
		{
			// Can we slide this one?
			if (!CanSlide(iDirection, next_xx, next_yy, iOrientation))
				return false;
		}
		else if (mbMap[next_xx][next_yy] != CLEAR)
		{
			// Nope - we must be stuck, dude
			return false;
		}
		else if (yy > 0 && iDirection == UP && mbMap[xx - iOrientation][yy - 1] == UNDEFINED)
		{
			// Dude, we're at the edge of the world
			ResourceManager.GetPrintStream().println("CS: Edge of the world!");
			return false;
		}
		else if (mbMap[next_xx][yy] == -iOrientation && mbMap[xx][next_yy] == -iOrientation)
		{
			// Hey, you built a shoji screen in the corner
			if (iOrientation == LEFT)
				ResourceManager.GetPrintStream().println("CS:  - orientation ==LEFT "  + iOrientation);
			if (iOrientation == RIGHT)
				ResourceManager.GetPrintStream().println("CS:  - orientation ==RIGHT "  + iOrientation);

			if (iDirection == UP)
				ResourceManager.GetPrintStream().println("CS:  - Direction ==UP "  + iDirection);
			if (iDirection == DOWN)
				ResourceManager.GetPrintStream().println("CS:  - Direction ==DOWN "  + iDirection);
			// The prints above only log which orientation and direction hit the corner case.
			return false;
		}
		else if (mbMap[next_xx][next_yy] != CLEAR)
		{
			// Nope - we must be stuck, dude
			return false;
		}

		// OK, we made it this far!
		return true;
	}

	//////////////////////////////////////////////////////////////////////////////
	private void Slide(int iDirection, int xx, int yy, int iOrientation)
	{
		// Slide takes the same step as CanSlide but checks only bounds and blocking. A
		// same-orientation panel ahead is pushed first, and then this panel moves only if the
		// target is CLEAR; otherwise a message is printed and the panel stays.
		int next_xx = xx + iOrientation * iDirection;
		int next_yy = yy + iDirection;

		// Basic sanity checks
		if (next_yy < 1 || next_yy > miMaxY - miMinY)
			return;
		if (next_xx < 0 || next_xx > miMaxX - miMinX)
			return;

		// The recursion pushes a whole diagonal chain from its far end, so each move lands on a
		// cell the deeper call has just cleared. If the far end cannot move, no panel in the chain
		// moves.
		if (mbMap[next_xx][next_yy] == iOrientation)
			Slide(iDirection, next_xx, next_yy, iOrientation);
		if (mbMap[next_xx][next_yy] == CLEAR)
		{
			mbMap[next_xx][next_yy] = (byte) iOrientation;
			mbMap[xx][yy] = CLEAR;
		}
		else
		{
			ResourceManager.GetPrintStream().println("Unknown trouble in SLIDE");
		}
	}

	//////////////////////////////////////////////////////////////////////////////
	public OrderList GetPassiveOrders(int ii, int jj)
	{
		// Rebuilds the shared prototype's order list for the panel under this cell: Burn always,
		// plus each slide that CanSlide allows. The returned list belongs to that prototype, so
		// the next call for any cell with the same prototype replaces it. Cells with no panel here
		// or in the next row get the prototype's list unchanged.
		ShojiTerrainElement pTE = Unmap(ii, jj);
		int xx = ii - miMinX;
		int yy = jj - miMinY;

		if (mbMap[xx][yy] == LEFT || mbMap[xx][yy] == RIGHT)
		{
			pTE.GetPassiveOrderList().Empty();
			pTE.AddPassiveOrder(new Burn());
			if (CanSlide(UP, xx, yy, mbMap[xx][yy]))
				pTE.AddPassiveOrder(new SlideShojiUp());
			if (CanSlide(DOWN, xx, yy, mbMap[xx][yy]))
				pTE.AddPassiveOrder(new SlideShojiDown());
		}
		else if (yy++ < miMaxY - miMinY && (mbMap[xx][yy] == LEFT || mbMap[xx][yy] == RIGHT))
		{
			// yy++ compared the old row and then stepped to the next one, so these calls work on
			// the panel below a top piece.
			pTE.GetPassiveOrderList().Empty();
			pTE.AddPassiveOrder(new Burn());
			if (CanSlide(UP, xx, yy, mbMap[xx][yy]))
				pTE.AddPassiveOrder(new SlideShojiUp());
			if (CanSlide(DOWN, xx, yy, mbMap[xx][yy]))
				pTE.AddPassiveOrder(new SlideShojiDown());
		}

		return pTE.GetPassiveOrderList();
	}

	//////////////////////////////////////////////////////////////////////////////
	public void HandleSimpleEvent(int ii, int jj, int iEvent)
	{
	}

	//////////////////////////////////////////////////////////////////////////////
	// Override some of the common routines
	public SubImage GetSubImage(int xx, int yy)
	{
		return Unmap(xx, yy).GetSubImage();
	}

	//////////////////////////////////////////////////////////////////////////////
	public SubImage GetBlueSubImage(int xx, int yy)
	{
		return Unmap(xx, yy).GetBlueSubImage();
	}

	//////////////////////////////////////////////////////////////////////////////
	public int GetTraversalMask(int xx, int yy)
	{
		return Unmap(xx, yy).GetTraversalMask();
	}

	//////////////////////////////////////////////////////////////////////////////
	public int Update(long millis)
	{
		// Update every 2 seconds
		return 2000;
	}

	//////////////////////////////////////////////////////////////////////////////
	public TerrainElement Relinquish(int xx, int yy)
	{
		// Determine what legit tile is starting to show under the shoji screen
		if (mbMap[xx - miMinX][yy - miMinY] == LEFT && yy > miMinY && mbMap[xx - miMinX][yy - miMinY - 1] != RIGHT)
		{
			// For a LEFT panel whose row above is not RIGHT, that row is marked UNDEFINED and the
			// castle tile map at this cell is set to 63. The RIGHT case below mirrors this with
			// 62.
			mbMap[xx - miMinX][yy - miMinY - 1] = UNDEFINED;
			mBattleState.GetCastle().mTileMap.SetTileIndex(xx, yy, 63);
		}

		if (mbMap[xx - miMinX][yy - miMinY] == RIGHT && yy > miMinY && mbMap[xx - miMinX][yy - miMinY - 1] != LEFT)
		{
			mbMap[xx - miMinX][yy - miMinY - 1] = UNDEFINED;
			mBattleState.GetCastle().mTileMap.SetTileIndex(xx, yy, 62);
		}

		// The value to return
		ShojiTerrainElement pTE = new ShojiTerrainElement(Unmap(xx, yy).GetIndex());

		// Clear

		mbMap[xx - miMinX][yy - miMinY] = UNDEFINED;
		// pTE was built from Unmap before this cell became UNDEFINED, which would otherwise have
		// made Unmap return smClear. It is a new element, not a shared prototype.
		return pTE;
	}
}
