package dravanor.ronin;

import dravanor.gawk.Gadget;
import dravanor.gawk.GenericGadget;
import dravanor.gawk.GuiEvent;
import dravanor.gawk.GuiEventListener;
import dravanor.gawk.GuiFont;
import dravanor.graphics.TileMap;
import dravanor.io.MessageSocket;
import dravanor.ronin.castle.Castle;
import dravanor.ronin.castle.Kokushi;
import dravanor.ronin.castle.Ryu;
import dravanor.ronin.character.CharacterSet;
import dravanor.ronin.character.RoninCharacter;
import dravanor.ronin.character.Samurai;
import dravanor.ronin.character.UmakaiTemplate;
import dravanor.ronin.gui.BattleGadget;
import dravanor.ronin.gui.CastleWinScreen;
import dravanor.ronin.gui.HelpDialogBox;
import dravanor.ronin.gui.MapGadget;
import dravanor.ronin.gui.StatusDialogBox;
import dravanor.ronin.order.Order;
import dravanor.util.ExceptionManager;
import dravanor.util.LinkedList;
import dravanor.util.ResourceManager;

import java.applet.AudioClip;
import java.awt.Point;
import java.io.IOException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.util.Enumeration;
import java.util.Random;

/**
 * Runs one castle battle for the local client: as server when there is no opponent address, and as
 * client otherwise. mBattleNode points at whichever side is active, and a client that wins takes
 * over as server.
 */
public class Battle implements GuiEventListener
{

  /**
   * Creates a new <code>Battle</code> instance.
   *
   */
  public Battle(Client client, Castle castle, InetAddress opponentAddress,
      Army myArmy)
  {
    StatusDialogBox status = new StatusDialogBox("Initializing battle...", client
        .GetClientGadget());
    client.GetGuiCanvas().PushDialogBox(status, true);

    mClient = client;
    mCastle = castle;
    mArmy = myArmy;
    mCharsToExit = new LinkedList();

    status.SetPercent(0);

    mCastle.Reset();
    status.SetPercent(10);

    // Every army character is set to Loiter before it is handed to the battle state.
    ResetTroops();
    status.SetPercent(20);

    if (opponentAddress == null) // we're the server
      SetupBattleServer(castle, true, status);
    else
    {
      try
      {
        SetupBattleClient(castle, opponentAddress);
      }
      catch (IOException e)
      {
        // No link to the opponent's server: there is no battle, and mBattleNode stays null.
        ExceptionManager.HandleException(e);
        client.GetGuiCanvas().PopDialogBox(status);
        return;
      }
    }
    status.SetPercent(90);

    // The map is read only after setup has assigned mBattleNode, and the client starts receiving
    // only once the map is known.
    mMap = mBattleNode.GetBattleState().GetMap();

    if (mBattleClient != null)
      mBattleClient.start(); // start receiving updates

    castle.StartActiveTerrain(mBattleNode);
    status.SetPercent(100);
    mClient.GetGuiCanvas().PopDialogBox(status);
  }

  public TileMap GetMap()
  {
    return mMap;
  }

  public Castle GetCastle()
  {
    return mCastle;
  }

  public void CreateGadget(int width, int height, GuiFont font)
  {
    mBattleGadget = new BattleGadget(mMap, this, mClient, width, height,
        font, mClient.GetClientGadget());
    mBattleGadget.SetTag(mCastle);
  }

  public void ShowCastleLocation(int x, int y)
  {
  }

  public Client GetClient()
  {
    return mClient;
  }

  public BattleGadget GetGadget()
  {
    return mBattleGadget;
  }

  public void DisplayAttack(int c1ID, int c2ID, int attackX, int attackY,
      boolean bArrow)
  {
    try
    {
      AudioClip ac;
      if (bArrow)
        ac = ResourceManager.GetRM().GetSound("Sound/arrow.au");
      else
        ac = ResourceManager.GetRM().GetSound("Sound/sword.au");

      if (ac != null)
        ac.play();
    }
    catch (MalformedURLException e)
    {
      ExceptionManager.HandleException(e);
    }

    CharacterSet characters = mBattleNode.GetBattleState()
        .GetCharacters();
    RoninCharacter c;

    // Integer.MIN_VALUE marks an absent attacker or target. Both IDs are looked up in the battle
    // state's full character set.
    if (c1ID != Integer.MIN_VALUE)
    {
      c = characters.FindCharacter(c1ID);
      if (c == null)
        ResourceManager.GetPrintStream().println(
            "Battle.DisplayAttack - unknown character c1");
      else
      {
        if (bArrow)
          mBattleGadget.CreateBullet(c.GetPosition(), new Point(attackX,
              attackY));

        int dX = (attackX - c.GetPosition().x);
        int dY = (attackY - c.GetPosition().y);

        // The larger axis sets the facing, and ties go to the vertical. dX = 3, dY = -5 gives FN;
        // dX = 4, dY = 4 gives FS.
        if (Math.abs(dX) > Math.abs(dY))
        {
          if (dX > 0)
            c.GetAnimation().SetCurrentSequence("FE", true);
          else
            c.GetAnimation().SetCurrentSequence("FW", true);
        }
        else
        {
          if (dY > 0)
            c.GetAnimation().SetCurrentSequence("FS", true);
          else
            c.GetAnimation().SetCurrentSequence("FN", true);
        }
      }
    }

    if (c2ID != Integer.MIN_VALUE)
    {
      c = characters.FindCharacter(c2ID);
      if (c == null)
      {
        ResourceManager.GetPrintStream().println(
            "Battle.DisplayAttack - unknown character c2");
        return;
      }

      // Zero hit points after the hit plays the yell sound.
      if (c.GetHitPoints() == 0)
      {
        try
        {
          AudioClip ac = ResourceManager.GetRM().GetSound("Sound/yell.au");

          if (ac == null)
            return;
          else
            ac.play();
        }
        catch (MalformedURLException e)
        {
          ExceptionManager.HandleException(e);
        }
      }
    }
  }

  private void SetupBattleServer(Castle castle, boolean bDefaultEnemies,
      StatusDialogBox sdb)
  {
    castle.SetUnderAttack(true);
    castle.CreateCollage(); // change the collage to incorporate the castle icon

    sdb.SetPercent(30);

    BattleState state = new BattleState(castle, mClient.mPlayer.miID);
    sdb.SetPercent(40);

    // Default enemies go in as the non-allied side before any of the army joins.
    if (bDefaultEnemies)
    {
      try
      {
        CharacterSet attackers = castle.GetDefaultEnemies(mClient);
        sdb.SetPercent(50);
        state.AddCharacters(attackers, false); //enemies
      }
      catch (MalformedURLException e)
      {
        ExceptionManager.HandleException(e);
      }
    }
    sdb.SetPercent(60);

    // Only one samurai may attack the Ryu

    if (castle instanceof Ryu)
    {
      int nSamurai = 0;
      Enumeration enumeration = mArmy.GetCharacters().GetEnumeration();
      RoninCharacter rc;

      while (enumeration.hasMoreElements())
      {
        rc = (RoninCharacter) enumeration.nextElement();
        if (rc instanceof Samurai && nSamurai != 0)
          continue; // don't attack with the superfluous samurai

        state.AddCharacter(rc, true); // allies
        mArmy.GetCharacters().Remove(rc);
        if (rc instanceof Samurai)
          nSamurai++;
      }
    }
    else if (castle instanceof Kokushi
        && !mArmy.GetCharacters().Contains(UmakaiTemplate.GetInstance()))
    {
      // without the umakai, only the first character goes in
      RoninCharacter rc = mArmy.GetCharacters().GetCharacter(0);
      state.AddCharacter(rc, true); //allies
      mArmy.GetCharacters().Remove(rc);
    }
    else
    {
      // Any castle other than Ryu or Kokushi takes the whole army, and the army is then emptied.
      state.AddCharacters(mArmy.GetCharacters(), true); //allies
      mArmy.Empty();
    }

    sdb.SetPercent(70);

    mBattleServer = new BattleServer(this, state, mClient.mRoninSPClient,
        bDefaultEnemies);

    sdb.SetPercent(80);
    mBattleNode = mBattleServer;
  }

  private void SetupBattleClient(Castle castle, InetAddress serverAddress) throws
      IOException
  {
    castle.SetUnderAttack(true);
    castle.CreateCollage(); // change the collage to incorporate the castle icon

    BattleState state = new BattleState(castle, mClient.mPlayer.miID);
    state.mCharacterCache.Add(mArmy.GetCharacters());

    MessageSocket network = null;

    // Makes up to MAX_CONNECT_TRIES connection attempts with no delay between them. Earlier
    // failures are reported and retried; only the last one is thrown to the caller.
    for (int i = 0; i < MAX_CONNECT_TRIES; i++)
    {
      try
      {
        network = new MessageSocket(serverAddress, castle.GetPort());
        break;
      }
      catch (IOException ioe)
      {
        if (i == (MAX_CONNECT_TRIES - 1))
        {
          // if it failed on the last attempt, don't catch it
          throw ioe;
        }

        ExceptionManager.HandleException(ioe);
      }
    }

    mBattleClient = new BattleClient(state, this, network, network);

    // Send all of the characters to the server

    mArmy.GetCharacters().SendAddEvents(network);
    network.Flush();

    mArmy.Empty();
    mBattleNode = mBattleClient;
  }

  /**
   * Takes over as the server of this battle after winning it as a client.
   */
  private void GrabBattleServer()
  {
    // ShutDown stops the old client first. The new server reuses the existing battle state and
    // passes false, so no default enemies are added again.
    ShutDown();

    mBattleServer = new BattleServer(this, mBattleNode.GetBattleState(),
        mClient.mRoninSPClient, false);

    mBattleNode = mBattleServer;
    mBattleServer.Start();
    mCastle.StartActiveTerrain(mBattleServer); // ShutDown stopped it
  }

  void ShutDown()
  {
    mCastle.StopActiveTerrain();
    if (mBattleClient != null)
      mBattleClient.ShutDown();

    if (mBattleServer != null)
      mBattleServer.ShutDown();
  }

  public void HearEvent(Gadget g, GuiEvent evt)
  {
    // Only a click from the CastleWinScreen, the type registered for in HandleBattleOver, is
    // handled here.
    if (g instanceof CastleWinScreen && evt.miType == GuiEvent.CLICK)
    {
      if (mbLoser) // we lost...
      {
        // Leave the battle...

        ShutDown();
        mClient.EndBattle(mCastle);

        // If we're not on a network game, send us home...

        if (!mClient.IsNetGame())
        {
          // In a local game, the loser's army is ordered back to its home castle if it has one.
          Castle home = mClient.mPlayer.GetArmy().GetHomeCastle();
          if (home != null)
          {
            mClient.GetClientGadget().GetMapGadget().DoOrder(
                MapGadget.ORDER_CASTLE, home);
          }
        }
      }
      else
      // we won
      {
        if (mBattleServer == null)
        {
          // A winning client becomes the server, so the characters below can be removed through
          // mBattleServer.
          GrabBattleServer();
        }

        // If we're not on a net game, then bring all of the characters
        // that have to leave the battle back into our army.

        if (!mClient.IsNetGame())
        {
          Enumeration enumeration = mCharsToExit.GetEnumeration();
          RoninCharacter rc;

          // Each leaving character is taken off the server, the gadget and the battle state before
          // it rejoins the army.
          while (enumeration.hasMoreElements())
          {
            rc = (RoninCharacter) enumeration.nextElement();
            mBattleServer.RemoveCharacter(rc);
            RemoveCharacter(rc);
            mBattleServer.GetBattleState().RemoveCharacter(rc);
            mClient.mPlayer.GetArmy().AddCharacter(rc);
          }
          mCharsToExit.Empty();
        }

        // Update the home castle to the current one

        mClient.mPlayer.GetArmy().SetHomeCastle(mCastle);
      }

      // Update the GUI

      if (!mClient.IsNetGame())
        mClient.GetClientGadget().ShowTroops();
    }
  }

  /**
   * Called when, as far as the local machine knows, the battle is over.
   */
  public void HandleBattleOver(int newOwner, int oldOwner)
  {
    // Remove all of the dead characters

    BattleState state = mBattleNode.GetBattleState();

    // Dead characters are dropped from both the battle and the player's roster before any
    // ownership changes.
    state.GetCharacters().RemoveDeadCharacters();
    mClient.mPlayer.mCharacters.RemoveDeadCharacters();

    // Transfer all of the non-dead old owner's characters to
    // the new castle's owner, and find any characters that I
    // need to make sure leave before I'm done

    Enumeration enumeration = state.GetCharacters().GetEnumeration();
    RoninCharacter c;

    while (enumeration.hasMoreElements())
    {
      c = (RoninCharacter) enumeration.nextElement();

      // Only living characters of the previous owner change hands. In net games the local roster
      // follows the transfer; in local games their Leave order is removed.
      if (c.GetOwnerID() == oldOwner && c.GetHitPoints() > 0)
      {
        if (!mClient.IsNetGame())
          c.GetActiveOrderList().RemoveOrderByName("Leave");

        // transfer the living guys to the new owner

        state.TransferOwnership(c, newOwner);

        if (mClient.mPlayer.miID == newOwner)
        {
          try
          {
            c.InitImages(mClient.mPlayer);
          }
          catch (MalformedURLException e)
          {
            ExceptionManager.HandleException(e);
          }

          if (mClient.IsNetGame())
            mClient.mPlayer.mCharacters.Add(c);
        }
        else if (mClient.mPlayer.miID == oldOwner)
        {
          if (mClient.IsNetGame())
            mClient.mPlayer.mCharacters.Remove(c);
        }
      }
      else
      {
        if (c.GetOwnerID() == mClient.mPlayer.miID)
        {
          // In local games, the player's remaining characters are queued here and returned to the
          // army when the win screen is closed.
          if (!mClient.IsNetGame())
          {
            // Copy him to the list of guys we need to make sure
            // leave after the battle is over

            mCharsToExit.Add(c);
          }
        }
      }

      // Make sure all of the remaining characters are fixed up properly

      c.SetHitPoints(c.GetMaxHitPoints());
      c.SetAggression(0);
      Order loiter = c.GetActiveOrderList().Find("Loiter");
      loiter.Interrupt();
      c.SetCurrentOrder(loiter);
    }

    // If he claimed a castle, see all of the terrain
    // associated with the castle

    if (mClient.mPlayer.miID == newOwner && !mClient.IsNetGame())
    {
      mBattleNode.GetBattleState().FindPlayerBattleState(
          mClient.mPlayer.miID).SetSeeAll(true); // give him infinite sight
      mClient.GetGuiCanvas().SetDirty(true); // redraw
    }

    // Update the castle...

    mCastle.SetUnderAttack(false);
    mCastle.SetOwnerID(newOwner);
    if (newOwner == mClient.mPlayer.miID)
      mCastle.SetOwnedByLocalPlayer(true);
    else
      mCastle.SetOwnedByLocalPlayer(false);
    mCastle.CreateCollage(); // change the collage to incorporate the castle icon

    // Display some way of indicating who won...

    if (oldOwner == mClient.mPlayer.miID)
      mbLoser = true;
    else
      mbLoser = false;

    // Now let's show the win screen...

    try
    {
      GenericGadget gg = new CastleWinScreen(mCastle, mClient
          .GetClientGadget(), !mbLoser);
      gg.AddListener(this, GuiEvent.CLICK);
      mClient.GetGuiCanvas().PushDialogBox(gg, true);

      AudioClip ac = ResourceManager.GetRM().GetSound("Sound/win.au");
      if (ac == null)
        return;
      else
        ac.play();
    }
    catch (MalformedURLException e)
    {
      ExceptionManager.HandleException(e);
    }
  }

  public void RemoveCharacter(RoninCharacter character)
  {
    mBattleGadget.RemoveCharacter(character);
  }

  private void ResetTroops()
  {
    CharacterSet chars = mArmy.GetCharacters();
    Enumeration enumeration = chars.GetEnumeration();

    RoninCharacter rc;

    while (enumeration.hasMoreElements())
    {
      rc = (RoninCharacter) enumeration.nextElement();
      rc.SetCurrentOrder(rc.GetActiveOrderList().Find("Loiter"));
    }
  }

  public void HandleExceptionForServer()
  {
    // Clear the enemies out of the battle...

    RemoveEnemyCharacters();

    BattleState state = mBattleNode.GetBattleState();

    state.GetCharacters().RemoveDeadCharacters();
    mClient.mPlayer.mCharacters.RemoveDeadCharacters();

    Enumeration enumeration = state.GetCharacters().GetEnumeration();
    RoninCharacter c;

    while (enumeration.hasMoreElements())
    {
      c = (RoninCharacter) enumeration.nextElement();

      c.SetHitPoints(c.GetMaxHitPoints());
      c.SetAggression(0);
      Order loiter = c.GetActiveOrderList().Find("Loiter");
      loiter.Interrupt();
      c.SetCurrentOrder(loiter);
    }

    mCastle.SetUnderAttack(false);
    mCastle.CreateCollage();
  }

  public void HandleExceptionForClient()
  {
    // Recovers from a broken client connection. It resets every character, returns the local
    // player's own characters to the army, ends the battle, sends the army home in local games and
    // tells the player.
    BattleState state = mBattleNode.GetBattleState();

    state.GetCharacters().RemoveDeadCharacters();
    mClient.mPlayer.mCharacters.RemoveDeadCharacters();

    Enumeration enumeration = state.GetCharacters().GetEnumeration();
    RoninCharacter c;
    int myID = mClient.mPlayer.miID;

    while (enumeration.hasMoreElements())
    {
      c = (RoninCharacter) enumeration.nextElement();

      c.SetHitPoints(c.GetMaxHitPoints());
      c.SetAggression(0);
      Order loiter = c.GetActiveOrderList().Find("Loiter");
      loiter.Interrupt();
      c.SetCurrentOrder(loiter);

      if (c.GetOwnerID() == myID)
        mClient.mPlayer.GetArmy().AddCharacter(c);
    }

    mCastle.SetUnderAttack(false);
    mCastle.CreateCollage();

    ShutDown();
    mClient.EndBattle(mCastle);

    // If we're not on a network game, send us home...

    if (!mClient.IsNetGame())
    {
      Castle home = mClient.mPlayer.GetArmy().GetHomeCastle();
      if (home != null)
      {
        mClient.GetClientGadget().GetMapGadget().DoOrder(
            MapGadget.ORDER_CASTLE, home);
      }
    }

    HelpDialogBox hdb = new HelpDialogBox(
        0,
        0,
        0, "Battle ended abruptly!",
        "Either your opponent logged out, or a networking error occured.",
        mClient.GetClientGadget());
    mClient.GetGuiCanvas().PushDialogBox(hdb, true);
  }

  private void RemoveEnemyCharacters()
  {
    // Find and remove all of the enemy characters

    int myID = mClient.mPlayer.miID;
    Enumeration enumeration = mBattleNode.GetBattleState().GetCharacters()
        .GetEnumeration();
    RoninCharacter c;

    while (enumeration.hasMoreElements())
    {
      c = (RoninCharacter) enumeration.nextElement();

      // Non-local characters are taken off the gadget, detached from the battle node and removed
      // from the state, in that order.
      if (c.GetOwnerID() != myID)
      {
        RemoveCharacter(c); // get it off the visible list
        c.SetBattleNode(null); // disable it
        mBattleNode.GetBattleState().GetCharacters().Remove(c);
      }
    }
  }

  private static Random smRandom = new Random();
  private static final int MAX_CONNECT_TRIES = 4;

  // These two variables together constitute the battle
  public BattleClient mBattleClient;
  public BattleServer mBattleServer;

  // points to whichever BattleServer or BattleClient is currently battling
  public BattleNode mBattleNode;

  public Client mClient;
  BattleGadget mBattleGadget;
  TileMap mMap;
  public Castle mCastle;
  public Army mArmy;
  private boolean mbLoser;
  /**
   * Filled only in local games by HandleBattleOver, and emptied after a win.
   */
  LinkedList mCharsToExit;
}
