/*
 * Represents one player's troops on the strategy map as a clickable flag with the owner's name
 * shown below it. The constructor builds both gadgets, and every later position change recomputes
 * the label's position from the flag's. Move walks the position toward a destination by at most
 * one unit per axis per call. On arrival it either adopts the destination castle as home or asks
 * the client to start an attack. HearEvent turns mouse events on the flag into map hover info, a
 * target menu or an order. CanAttack and CanMoveTo combine live troop count, castle ownership and
 * reachability from CanGetTo.
 */
package dravanor.ronin;

import dravanor.gawk.Gadget;
import dravanor.gawk.GuiEvent;
import dravanor.gawk.GuiEventListener;
import dravanor.gawk.ImageGadget;
import dravanor.gawk.LabelGadget;
import dravanor.ronin.castle.Castle;
import dravanor.ronin.castle.Sasagacha;
import dravanor.ronin.character.CharacterSet;
import dravanor.ronin.character.RoninCharacter;
import dravanor.ronin.gui.MapGadget;
import dravanor.ronin.gui.RoninFont;
import dravanor.util.ExceptionManager;
import dravanor.util.ResourceManager;

import java.awt.Image;
import java.awt.Point;
import java.net.MalformedURLException;

public class Army implements GuiEventListener
{

  /**
   * Creates a new <code>Army</code> instance.
   *
   */
  public Army(Player player, Point position, Castle home, Client client,
      boolean bAttackFromAnywhere)
  {
    mOwner = player;
    // The caller's Point is stored by reference, so SetPosition and Move change that same object.
    mPosition = position;
    mHomeCastle = home;
    mDestinationCastle = null;
    mDestination = null;
    mClient = client;
    mbAttackAnywhere = bAttackFromAnywhere;

    try
    {
      String imageFilename;
      // The owner's runtime type picks the flag: the red image for an EnemyPlayer, the yellow one
      // for any other Player.
      if (player instanceof EnemyPlayer)
        imageFilename = "Map/terri_redflag.gif";
      else
        imageFilename = "Map/terri_yellowflag.gif";

      Image armyFlag = ResourceManager.GetRM().GetImage(imageFilename, true);

      mGadget = new ImageGadget(armyFlag, mPosition.x, mPosition.y,
          Army.ZORDER);

      mGadget.AddListener(this, GuiEvent.CLICK | GuiEvent.MOUSE_ENTERED
          | GuiEvent.MOUSE_LEFT | GuiEvent.MOUSE_MOVED);

      // The label's first y is under the flag, but SetOwnerNamePosition recomputes both
      // coordinates straight away and centres x.
      mOwnerNameGadget = new LabelGadget(player.mName, RoninFont
          .GetCondensed(), mPosition.x, mPosition.y
          + mGadget.GetRect().height, 2);
      SetOwnerNamePosition();
    }
    catch (MalformedURLException e)
    {
      ExceptionManager.HandleException(e);
    }
  }

  public Gadget GetGadget()
  {
    return mGadget;
  }

  public Gadget GetOwnerNameGadget()
  {
    return mOwnerNameGadget;
  }

  public Point GetPosition()
  {
    return mPosition;
  }

  public Player GetOwner()
  {
    return mOwner;
  }

  public Castle GetHomeCastle()
  {
    return mHomeCastle;
  }

  public CharacterSet GetCharacters()
  {
    return mCharacters;
  }

  public Point GetDestination()
  {
    return mDestination;
  }

  public void SetAttackAnywhere(boolean b)
  {
    mbAttackAnywhere = b;
  }

  public void SetDestination(Point dest)
  {
    mDestination = dest;
  }

  public void SetDestinationCastle(Castle dest)
  {
    mDestinationCastle = dest;
  }

  public void SetHomeCastle(Castle home)
  {
    mHomeCastle = home;
  }

  public void SetPosition(int x, int y)
  {
    // The shared Point is updated in place, so any holder of GetPosition's result sees the new
    // coordinates.
    mPosition.x = x;
    mPosition.y = y;

    mGadget.SetPosition(x, y);
    SetOwnerNamePosition();

    mGadget.SetDirty(true);
    mOwnerNameGadget.SetDirty(true);
  }

  public void Move()
  {
    if (mDestination != null)
    {
      // Each difference is clamped to the range -MOVE_DELTA to MOVE_DELTA. For example, from
      // (10,10) toward (13,9), deltaX = min(3,1) = 1 and deltaY = max(min(-1,1),-1) = -1, giving
      // (11,9). The next call gives (12,9), then (13,9).
      int deltaX = Math.max(Math.min(mDestination.x - mPosition.x,
          MOVE_DELTA), -MOVE_DELTA);
      int deltaY = Math.max(Math.min(mDestination.y - mPosition.y,
          MOVE_DELTA), -MOVE_DELTA);

      // Arrival is noticed on the call after the last step, when both deltas are zero. Clearing
      // the destination here makes the castle handling run once.
      if (deltaX == 0 && deltaY == 0)
      {
        mDestination = null;

        if (mDestinationCastle != null)
        {
          // A castle owned by this army's owner becomes home. A foreign castle gets an attack
          // request only when it is not already under attack.
          if (mDestinationCastle.GetOwnerID() == mOwner.miID)
            mHomeCastle = mDestinationCastle;
          else
          {
            if (mDestinationCastle.IsUnderAttack() == false)
            {
              mClient.HandleAttackRequest(mDestinationCastle, this);
            }
          }

          mDestinationCastle = null;
        }
      }
      else
      {
        mPosition.x += deltaX;
        mPosition.y += deltaY;

        mGadget.SetPosition(mPosition.x, mPosition.y);
        mGadget.SetDirty(true);
        SetOwnerNamePosition();
      }
    }
  }

  public void SetOwnerNamePosition()
  {
    // Centres the label under the flag. With x = 100, a flag 32 wide and a label 20 wide, nameX =
    // 100 + (12 >> 1) = 106. A wider label gives a negative difference, which the shift keeps
    // negative.
    int nameX = mPosition.x
        + ((mGadget.GetRect().width - mOwnerNameGadget.GetRect().width) >> 1);
    int nameY = mPosition.y + mGadget.GetRect().height;

    mOwnerNameGadget.SetPosition(nameX, nameY);
    mOwnerNameGadget.SetDirty(true);
  }

  public void HearEvent(Gadget sender, GuiEvent evt)
  {
    MapGadget map = mClient.GetClientGadget().GetMapGadget();

    if (sender.equals(mGadget))
    {
      // Enter and leave set the map's current target, which the click menu pairs with
      // map.mCurrentArmy to list actions.
      if ((evt.miType & GuiEvent.MOUSE_ENTERED) != 0)
      {
        map.mCurrentTarget = this;
        map.SetInfoGadget(this);
      }
      else if ((evt.miType & GuiEvent.MOUSE_LEFT) != 0)
      {
        map.mCurrentTarget = null;
        map.SetInfoGadget(null);
      }

      if ((evt.miType & GuiEvent.CLICK) != 0)
      {
        // The event's x and y offsets are added to the gadget's origin to place the menu.
        int menuX = mGadget.GetRect().x + evt.miX;
        int menuY = mGadget.GetRect().y + evt.miY;
        map.SetTargetMenu(map.GetActions(map.mCurrentArmy, this), this,
            menuX, menuY);
      }
      else if ((evt.miType & GuiEvent.SECOND_BUTTON) != 0
          && !map.mbTargetMenuUp)
      {
        // A second-button event issues an army order on this army directly, but only while no
        // target menu is up.
        map.RemoveTargetMenu();
        map.DoOrder(MapGadget.ORDER_ARMY, this);
      }
    }
  }

  public void AddCharacter(RoninCharacter character)
  {
    mCharacters.Add(character);
  }

  public void Empty()
  {
    mCharacters.Empty();
  }

  public boolean IsFull()
  {
    // Full means the set holds at least MAX_TROOPS entries.
    if (mCharacters.Size() < MAX_TROOPS)
      return false;

    return true;
  }

  public boolean CanAttack(Castle castle)
  {
    /*
     * An army can attack if: 
     * 1. It isn't empty 
     * 2. The player is broke and this is being run on a network game, or there's a path to the castle 
     * 3. The castle isn't already being attacked 
     * 4. The player doesn't already own the castle 
     */

    if (mCharacters.CountAliveCharacters() > 0
        && ((mClient.IsNetGame() && mOwner.IsPoor()) || CanGetTo(castle))
        && castle.IsUnderAttack() == false
        && castle.GetOwnerID() != mOwner.miID)
    {
      return true;
    }

    return false;
  }

  public boolean CanMoveTo(Castle castle)
  {
    // Unlike CanAttack, ownership is checked against the client's local player rather than mOwner,
    // and there is no under-attack check.
    if (mCharacters.CountAliveCharacters() > 0 && CanGetTo(castle)
        && castle.GetOwnerID() == mClient.mPlayer.miID)
      return true;

    return false;
  }

  private boolean CanGetTo(Castle castle)
  {
    // Reachable if attack-anywhere is set or the target is home. With no home, only a Sasagacha
    // qualifies. Otherwise the client's castle graph must connect target and home.
    if (mbAttackAnywhere || castle == mHomeCastle)
      return true;

    if (mHomeCastle == null && castle instanceof Sasagacha)
      return true;

    if (mHomeCastle != null
        && mClient.mCastleGraph.AreConnected(castle, mHomeCastle))
      return true;

    return false;
  }

  private CharacterSet mCharacters = new CharacterSet();
  private Player mOwner;
  private Point mPosition;
  /**
   * A null destination means no move is pending, and Move does nothing.
   */
  private Point mDestination;
  private Castle mHomeCastle;
  private Castle mDestinationCastle;
  private Client mClient;
  // this means that the army can reach any castle,
  // even if it isn't connected to the home castle in the castle graph
  private boolean mbAttackAnywhere;
  private ImageGadget mGadget;
  private LabelGadget mOwnerNameGadget;

  public static final int ZORDER = 3;
  private static final String SELECT_CURSOR_NAME = "Ui/experimental/swirlcursor";
  private static final int SELECT_CURSOR_FRAMES = 6;
  private static final int CURSOR_FRAME_TIME = 100;
  /**
   * Largest step per axis on each Move call.
   */
  private static final int MOVE_DELTA = 1;

  public static final int MAX_TROOPS = 16;

}
