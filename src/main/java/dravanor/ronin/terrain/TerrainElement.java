/*
 * Describes one 32 by 32 terrain tile: a name, a cell cut from a tile sheet plus a blue-remapped
 * copy of the same cell, a list of passive orders and a traversal mask built from them, and
 * optionally a Class for active behaviour. The constructors chain so that the name-and-file form
 * always loads the images and creates the empty order list first. Later forms then add flag-driven
 * orders, move both cells to a sheet offset, or attach the active class and an extra order.
 * Burning queries return inert defaults here and are overridden by burnable subclasses.
 */
package dravanor.ronin.terrain;

import dravanor.graphics.SubImage;
import dravanor.graphics.Tile;
import dravanor.ronin.BlueMapping;
import dravanor.ronin.order.Burn;
import dravanor.ronin.order.Climb;
import dravanor.ronin.order.Order;
import dravanor.ronin.order.OrderList;
import dravanor.ronin.order.Swim;
import dravanor.ronin.order.Traverse;
import dravanor.ronin.order.Walk;
import dravanor.util.ExceptionManager;
import dravanor.util.ResourceManager;

import java.awt.Image;
import java.net.MalformedURLException;
import java.util.Vector;

public class TerrainElement implements Tile {

   /**
    * Bit flags combined with | and tested by the constructors that take modifiers; for example
    * WALKABLE | BURNABLE is 0x09 and yields a Walk and a Burn order.
    */
   public static final	int	WALKABLE  = 0x01;
   public static final	int	SWIMABLE  = 0x02;
   public static final	int	CLIMBABLE = 0x04;
   public static final	int	BURNABLE  = 0x08;

   public static final  int WIDTH  = 32;
   public static final	int HEIGHT = 32;

   /**
    * Pixel offsets of successive tile columns, each a multiple of WIDTH; COORD3, for instance, is
    * 96.
    */
   public static final	int COORD0 = 0 * WIDTH;
   public static final	int COORD1 = 1 * WIDTH;
   public static final	int COORD2 = 2 * WIDTH;
   public static final	int COORD3 = 3 * WIDTH;
   public static final	int COORD4 = 4 * WIDTH;
   public static final	int COORD5 = 5 * WIDTH;
   public static final	int COORD6 = 6 * WIDTH;
   public static final	int COORD7 = 7 * WIDTH;
   public static final	int COORD8 = 8 * WIDTH;

   private		String			mName;

   private		SubImage			mSubImage;

   private		SubImage			mBlueSubImage;

   private		OrderList		mPassiveOrderList;

   /**
    * Built only in AddPassiveOrder by OR-ing the masks of Traverse orders, so it reflects the
    * orders actually added rather than the modifier bits passed in.
    */
   private		int				miTraversalMask;	// Walking, swimming, climbing etc.

   /**
    * Null unless a Class-taking constructor or SetActiveTerrainElementClass supplies it.
    */
   private		Class				mActiveTerrainElementClass;

   /**
    * Derives the sheet path from the name, so the name Grass loads Tiles/Grass.gif.
    */
   public TerrainElement(String   pcName) {

      this (pcName, "Tiles/" + pcName + ".gif");

   }

   public TerrainElement(String	pcName,
                         String   pcFileName) {

      try {

         mName = pcName;

         Image lpImage = ResourceManager.GetRM().GetImage(pcFileName, true);

         // Crops the top-left WIDTH by HEIGHT cell; constructors taking x and y move it afterwards
         // with SetOrigin.
         mSubImage = new SubImage(lpImage, 0, 0, WIDTH, HEIGHT);

         // The blue copy is a remapped version of the same file, cropped the same way so both
         // cells stay aligned.
         Image lpBlueImage = ResourceManager.GetRM().GetRemappedImage(pcFileName, BlueMapping.Get());

         mBlueSubImage = new SubImage (lpBlueImage, 0, 0, WIDTH, HEIGHT);

         mPassiveOrderList = new OrderList();

      }
      catch (MalformedURLException lpMUE) {

         // The exception is handed on rather than thrown, so construction carries on and any field
         // not yet assigned stays null.
         ExceptionManager.HandleException(lpMUE);

      }


   }

   /*	The passive orders associated with the terrain element are set by combining together
   modifiers as per the integer value passed as the second parameter.	*/

   public TerrainElement(String	pcName,
                         int		piTraversalModifiers) {

      this(pcName, "Tiles/" + pcName + ".gif", piTraversalModifiers);

   }

   public TerrainElement(String	pcName,
                         String	pcFileName,
                         int		piTraversalModifiers) {

      this(pcName, pcFileName);

      if (	(piTraversalModifiers & WALKABLE) != 0)
         AddPassiveOrder(new Walk());

      if (	(piTraversalModifiers & SWIMABLE) != 0)
         AddPassiveOrder(new Swim());

      if (	(piTraversalModifiers & CLIMBABLE) != 0)
         AddPassiveOrder(new Climb());

      if (	(piTraversalModifiers & BURNABLE) != 0)
         AddPassiveOrder(new Burn());

      // Trimming follows the flag orders; orders added by the longer constructors come after this
      // call.
      TrimOrderLists();

   }

   public TerrainElement(String	pcName,
                         String	pcFileName,
                         int		piTraversalModifiers,
                         Order	pcOrder) {

      this(pcName, pcFileName, piTraversalModifiers);

      AddPassiveOrder(pcOrder);

   }


   /*	An active terrain element carries a class describing its active behaviour;
   this form adds no passive orders.	*/

   public TerrainElement(String	pcName,
                         Class		pcClass) {

      // Passes zero modifiers, so this form starts with no passive orders and a zero traversal
      // mask.
      this(pcName, "Tiles/" + pcName + ".gif", 0, pcClass);

   }

   public TerrainElement(String	pcName,
                         String	pcFileName,
                         int		piTraversalModifiers,
                         Class		pcClass) {

      this(pcName, pcFileName, piTraversalModifiers);

      mActiveTerrainElementClass = pcClass;

   }

   public TerrainElement(String	pcName,
                         String	pcFileName,
                         int		piTraversalModifiers,
                         Class		pcActiveTerrainElementClass,
                         Order	pcPassiveOrder) {

      this(pcName, pcFileName, piTraversalModifiers);

      mActiveTerrainElementClass = pcActiveTerrainElementClass;

      AddPassiveOrder(pcPassiveOrder);

   }

   public TerrainElement(String	pcName,
                         String	pcFileName,
                         int		piTraversalModifiers,
                         int		piX,
                         int		piY) {

      this(pcName, pcFileName, piTraversalModifiers);

      // Both cells move to the same pixel origin; passing (WIDTH, 0) selects the second column of
      // the first row.
      mSubImage.SetOrigin(piX, piY);

      mBlueSubImage.SetOrigin(piX, piY);

   }

   /*	Some terrain elements are associated with both an active element and
   an optional extra passive order.	*/

   public TerrainElement(String	pcName,
                         String	pcFileName,
                         int		piTraversalModifiers,
                         int		piX,
                         int		piY,
                         Class		pcActiveTerrainElementClass,
                         Order	pcPassiveOrder) {

      this(pcName, pcFileName, piTraversalModifiers, piX, piY);

      mActiveTerrainElementClass = pcActiveTerrainElementClass;

      // A null extra order is skipped here, so callers may pass null when only the active class is
      // wanted.
      if (pcPassiveOrder != null)
         AddPassiveOrder(pcPassiveOrder);

   }


   public OrderList GetPassiveOrderList() {

      return mPassiveOrderList;

   }

   protected void TrimOrderLists() {

      mPassiveOrderList.Trim();

   }

   protected void AddPassiveOrder(Order pcOrder) {

      mPassiveOrderList.AddOrder(pcOrder);

      // Only Traverse orders widen the mask; other orders are listed but leave it unchanged.
      if (pcOrder instanceof Traverse)
         miTraversalMask |= ((Traverse) pcOrder).GetMask();

   }

   public SubImage GetSubImage() {

      return mSubImage;

   }

   public String GetName() {

      return mName;

   }

   public SubImage GetBlueSubImage() {

      return mBlueSubImage;

   }

   public int GetTraversalMask() {

      return miTraversalMask;

   }

   public Class GetActiveTerrainElementClass() {

      return mActiveTerrainElementClass;

   }

   public void SetActiveTerrainElementClass(Class pcTerrainElementClass) {

      mActiveTerrainElementClass = pcTerrainElementClass;

   }

   /**
    * Defaults for non-burning tiles; subclasses such as WoodDeckTerrainElement override these to
    * supply flame frames and a different burnt index.
    */
   public boolean IsBurnable() {

      return false;

   }

   public boolean UseRandomBurningAnimation() {

      return false;

   }

   public Vector GetBurningSubImages() {

      return null;

   }
   
   public int GetBurntIndex() {
   	
   	return 0x42;
   	
   }

}
