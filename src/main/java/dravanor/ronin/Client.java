/*
 * Holds one player's whole game and drives its startup, play and teardown, either standalone or
 * talking to a server over a MessageSocket opened by the second constructor. Both constructors end
 * in Init, which loads the intro images, shows the intro gadget and starts a thread running run().
 * That thread loads the other resource sets, builds the enemy, the castle graph and the
 * ClientGadget, then tells the intro gadget it is done. NotifyStartGame must follow run, because
 * it swaps in mClientGadget and starts the army-moving event. Battle methods share mBattles and
 * miBattles under the object's lock, and are called only after run has created mBattles.
 */
package dravanor.ronin;

import dravanor.digs.ServiceClient;
import dravanor.gawk.GuiCanvas;
import dravanor.io.MessageSocket;
import dravanor.ronin.castle.Castle;
import dravanor.ronin.castle.Daituko;
import dravanor.ronin.castle.Hiro;
import dravanor.ronin.castle.Kokushi;
import dravanor.ronin.castle.Mibu;
import dravanor.ronin.castle.Nakagawa;
import dravanor.ronin.castle.Ryu;
import dravanor.ronin.castle.Sasagacha;
import dravanor.ronin.castle.Sosumi;
import dravanor.ronin.castle.Toyotaya;
import dravanor.ronin.castle.Watanabe;
import dravanor.ronin.castle.Yamaguchi;
import dravanor.ronin.character.ArcherTemplate;
import dravanor.ronin.character.DaimyoTemplate;
import dravanor.ronin.character.GuardTemplate;
import dravanor.ronin.character.NinjaTemplate;
import dravanor.ronin.character.RoninCharacter;
import dravanor.ronin.character.SamuraiTemplate;
import dravanor.ronin.character.ScoutTemplate;
import dravanor.ronin.character.ZenArcherTemplate;
import dravanor.ronin.gui.ClientGadget;
import dravanor.ronin.gui.GameIntroGadget;
import dravanor.ronin.gui.MessageBox;
import dravanor.util.AudioPlayer;
import dravanor.util.DeletionLinkedListEnumeration;
import dravanor.util.ExceptionManager;
import dravanor.util.Graph;
import dravanor.util.Heap;
import dravanor.util.LinkedList;
import dravanor.util.RealtimeQueue;
import dravanor.util.RectGridGraphPathFinder;
import dravanor.util.ResourceManager;
import dravanor.util.ResourceSet;

import java.awt.Color;
import java.awt.Container;
import java.awt.Window;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Vector;

//------------------------------------------------------------------------
//
// Client - this holds all state of a player in a game.  It can be
//          connected to a remote server, or run standalone just
//          by itself.
//
//------------------------------------------------------------------------
public class Client implements Runnable
{
    //
    // gui
    //
    private GuiCanvas          mGuiCanvas;
    /**
     * Exists only once run() has finished, so callers such as SetMessage check it for null.
     */
    private ClientGadget       mClientGadget;
    /**
     * Root gadget of the canvas from Init until NotifyStartGame replaces it with mClientGadget.
     */
    private GameIntroGadget    mGameIntroGadget;
    
    //
    // comm stuff
    //
    private MessageSocket      mSocket;
    /**
     * Shut down and cleared by Reset and ShutDown when set.
     */
    public ServiceClient       mServiceClient;
    /**
     * Stays null until NotifyStartGame wraps mSocket, and is cleared again by Reset.
     */
    public RoninSPClient       mRoninSPClient;
    
    //
    // local game state
    //
    public Player              mPlayer;
    /**
     * Other players only; the local player lives in mPlayer and is never added here.
     */
    private LinkedList         mPlayerList;
    public Player              mEnemy;
    /**
     * Count of running battles, kept in step with mBattles by StartBattle, EndBattle and
     * EndAllBattles.
     */
    public int                 miBattles;
    public Vector              mCastles;
    /**
     * Nodes are the mCastles elements, linked by InitCastles.
     */
    public Graph               mCastleGraph;
    public LinkedList          mRelationships;
    private LinkedList         mBattles;
    /**
     * Saved from Init so that run() can size the ClientGadget.
     */
    private int                miWindowWidth;
    private int                miWindowHeight;
    /**
     * True only when the constructor's socket survived login and join, and set false by Reset
     * after logout.
     */
    private boolean            mbNetGame;
    /**
     * Kept so that ShutDown can remove this exact event from the realtime queue.
     */
    private MoveArmiesEvent    mMoveArmiesEvent;

    //
    // resource sets
    //
    public ResourceSet         mUIResourceSet;
    public ResourceSet         mMapResourceSet;
    public ResourceSet         mCardResourceSet;
    public ResourceSet         mBattleResourceSet;
    public ResourceSet         mIntroResourceSet;

	/**
	 * Printed with VERSION_NAME at startup by Init and by RoninLobbyApplet.
	 */
	public static final int BUILD_NUMBER = 113;
	public static final String VERSION_NAME = "Glommed Version";

    public static final String NAV_QUIT =   "Quit";
    public static final String NAV_HELP =   "Help";
    public static final String NAV_CREW =   "Crew";
    public static final String NAV_MAP =    "Map";
    public static final String NAV_KOKU =   "Koku";

    //
    // constants
    //
    private static final Color BG_COLOR = new Color(227,204,134);
    private static final Color FG_COLOR = Color.black;
    
    private static final boolean SHOW_EXCEPTIONS = false;

    //------------------------------------------------------------------------
    public Client(int iWidth, int iHeight, Container container) 
    {
        Init(iWidth, iHeight, container, null, 0);
    }
    
    //------------------------------------------------------------------------
    public Client(int iWidth, int iHeight, Container container, 
                  String host, int port, 
                  String name, String pass, int id, String gameName) 
    {
        // Shifts the player id into bits 16 and up before it is stored in the static base, so id 3
        // gives 196608 (0x30000); this is set before the connection is tried, so it holds even if
        // the connect fails.
        RoninCharacter.smiBaseID = id << 16;
        
        try
        {
            mSocket = new MessageSocket(host, port);
            
            //
            // send the login info
            //
            RoninSPMessage msg = new RoninSPMessage();
            // Login is queued before join on the same socket, so the join follows the login.
            msg.InitLogin(name, pass, "");
            mSocket.Put(msg);
            
            //
            // join the game
            //
            msg = new RoninSPMessage();
            msg.InitJoin(gameName);
            mSocket.Put(msg);
        }
        catch(IOException e)
        {
            // A failed connect or login is reported, its socket closed and mSocket left null: the
            // game then runs standalone, and NotifyStartGame makes no mRoninSPClient.
            ExceptionManager.HandleException(e);
            try
            {
                if(mSocket != null) mSocket.Close();
            }
            catch(IOException e2)
            {
            }
            mSocket = null;
        }
        
        
        // The game counts as networked only if the socket got through both writes.
        mbNetGame = mSocket != null;
        // A non-null name here makes Init build a named Player with this id.
        Init(iWidth, iHeight, container, name, id);
    }
    
    //------------------------------------------------------------------------
    private void Init(int iWidth, int iHeight, Container container, 
                      String name, int id)
    {
	    ResourceManager.GetPrintStream().println(
		    "Build: " + BUILD_NUMBER + " (" + VERSION_NAME + ")");

        miWindowWidth = iWidth;
        miWindowHeight = iHeight;
        // Created before the loader thread starts, unlike the battle and relationship lists that
        // run() creates.
        mPlayerList = new LinkedList();
        
        //
        // ensure that the RQ is instantiated before any
        // threads start using it.
        //
        RealtimeQueue.GetQ();
        
        // All five sets are built here, but only the intro set is loaded on this thread; run()
        // loads the other four.
        mIntroResourceSet = new IntroResourceSet();
        mUIResourceSet = new UIResourceSet();
        mMapResourceSet = new MapResourceSet();
        mCardResourceSet = new CardResourceSet();
        mBattleResourceSet = new BattleResourceSet();
        
        // Loaded before the intro gadget and canvas are built, and loaded without a status bar,
        // since none exists yet.
        ResourceManager.GetRM().LoadResources(mIntroResourceSet);
                        
        //
        // create the intro gadget and the gui canvas.
        //
        mGameIntroGadget = new GameIntroGadget(iWidth, iHeight, this);
        // The canvas starts rooted at the intro gadget.
        mGuiCanvas = new GuiCanvas(mGameIntroGadget);
        
        // Validating after the add lays out the new canvas, and requestFocus directs keyboard
        // input to it.
        container.add(mGuiCanvas);
        container.validate();
        mGuiCanvas.requestFocus();
        
        //
        // instantiate the player
        //
        if(name == null)
        {
            mPlayer = new Player(this);
        }
        else
        {
            mPlayer = new Player(name, id, this);
        }
        
        
        //
        // set the RQ's priority and get started
        // 
        RealtimeQueue.GetQ().SetPriority(1);

        (new Thread(this)).start();
    }
    
    //------------------------------------------------------------------------
    public void run() 
    {
        // Each remaining set reports progress on the intro gadget's status bar; they load one
        // after another on this worker thread.
        ResourceManager.GetRM().LoadResources(mUIResourceSet,
                                               mGameIntroGadget.GetStatusBar());
                                               
        ResourceManager.GetRM().LoadResources(mBattleResourceSet,
                                               mGameIntroGadget.GetStatusBar());
        ResourceManager.GetRM().LoadResources(mMapResourceSet,
                                               mGameIntroGadget.GetStatusBar());

        ResourceManager.GetRM().LoadResources(mCardResourceSet,
                                               mGameIntroGadget.GetStatusBar());
                                               

        // The battle and relationship lists are created only here, so any call that walks mBattles
        // depends on this method having run.
        mRelationships = new LinkedList();
        mBattles = new LinkedList();
        // The static and the field point at the same EnemyPlayer; ShutDownSystem clears the
        // static.
        EnemyPlayer.smEnemy = new EnemyPlayer(this);
        mEnemy = EnemyPlayer.smEnemy;

        // Castles and their graph are built before the ClientGadget is constructed.
        InitCastles();
        mClientGadget = new ClientGadget(miWindowWidth, miWindowHeight, this);
        mGameIntroGadget.NotifyDoneLoading();
    }
    
    //------------------------------------------------------------------------
    public void NotifyStartGame()
    {
        //
        // swap the client gadget into the gui canvas
        //        
        mGuiCanvas.SetRootGadget(mClientGadget);
        // Queued at time 0 and kept in a field, so ShutDown can later remove the same event.
        mMoveArmiesEvent = new MoveArmiesEvent(0, this);
        RealtimeQueue.GetQ().Push(mMoveArmiesEvent);
        RealtimeQueue.GetQ().SetPriority(0);
        // Only a socket that survived the constructor gets a RoninSPClient.
        if (mSocket != null)
            mRoninSPClient = new RoninSPClient(mSocket, this);
    }
    
    //------------------------------------------------------------------------
    public ClientGadget GetClientGadget() { return mClientGadget; }

    //------------------------------------------------------------------------
    public Enumeration GetBattles() { return mBattles.GetEnumeration(); }
    
    //------------------------------------------------------------------------
    public boolean IsNetGame() { return mbNetGame; }
    public GuiCanvas GetGuiCanvas() { return mGuiCanvas; }

    //------------------------------------------------------------------------
    private void InitCastles()
    {
        //
        // initialize the graph of castle interconnections
        // 
        mCastles = new Vector();
        // The positions in this Vector are the indices that the ConnectNodes calls below rely on,
        // so reordering these lines changes the map's links.
        mCastles.addElement(new Daituko(this));			// 0
        mCastles.addElement(new Yamaguchi(this));		// 1
        mCastles.addElement(new Hiro(this));			// 2
        mCastles.addElement(new Nakagawa(this));			// 3
        mCastles.addElement(new Sasagacha(this));		// 4
        mCastles.addElement(new Watanabe(this));		// 5
        mCastles.addElement(new Toyotaya(this));		// 6
        mCastles.addElement(new Sosumi(this));			// 7
        mCastles.addElement(new Mibu(this));			// 8
        mCastles.addElement(new Ryu(this));			// 9
        mCastles.addElement(new Kokushi(this));		// 10

        // Each castle is added as a graph node before any link is made, since ConnectNodes takes
        // two existing elements.
        mCastleGraph = new Graph();
        Enumeration e = mCastles.elements();
        while(e.hasMoreElements())
        {
            mCastleGraph.AddNode(e.nextElement());
        }
        
        // There are 18 links by index; castle 1 takes part in seven of them (with 0, 2, 3, 4, 5, 6
        // and 7), while castles 9 and 10 each have a single link, to 3 and 7.
        mCastleGraph.ConnectNodes(mCastles.elementAt(0), mCastles.elementAt(8));
        mCastleGraph.ConnectNodes(mCastles.elementAt(0), mCastles.elementAt(7));
        mCastleGraph.ConnectNodes(mCastles.elementAt(0), mCastles.elementAt(6));
        mCastleGraph.ConnectNodes(mCastles.elementAt(0), mCastles.elementAt(1));
        mCastleGraph.ConnectNodes(mCastles.elementAt(1), mCastles.elementAt(2));
        mCastleGraph.ConnectNodes(mCastles.elementAt(1), mCastles.elementAt(3));
        mCastleGraph.ConnectNodes(mCastles.elementAt(1), mCastles.elementAt(4));
        mCastleGraph.ConnectNodes(mCastles.elementAt(1), mCastles.elementAt(5));
        mCastleGraph.ConnectNodes(mCastles.elementAt(1), mCastles.elementAt(6));
        mCastleGraph.ConnectNodes(mCastles.elementAt(1), mCastles.elementAt(7));
        mCastleGraph.ConnectNodes(mCastles.elementAt(2), mCastles.elementAt(7));
        mCastleGraph.ConnectNodes(mCastles.elementAt(2), mCastles.elementAt(3));
        mCastleGraph.ConnectNodes(mCastles.elementAt(3), mCastles.elementAt(4));
        mCastleGraph.ConnectNodes(mCastles.elementAt(3), mCastles.elementAt(9));
        mCastleGraph.ConnectNodes(mCastles.elementAt(4), mCastles.elementAt(5));
        mCastleGraph.ConnectNodes(mCastles.elementAt(5), mCastles.elementAt(6));
        mCastleGraph.ConnectNodes(mCastles.elementAt(6), mCastles.elementAt(8));
        mCastleGraph.ConnectNodes(mCastles.elementAt(7), mCastles.elementAt(10));
    }

    //------------------------------------------------------------------------
    private void ResetCastles()
    {
        // Called from Reset after all battles have ended, so no battle still uses a castle being
        // reset.
        Enumeration e = mCastles.elements();
        while(e.hasMoreElements())
        {
            Castle castle = (Castle)e.nextElement();
            castle.Reset();
        }
    }
    
    //------------------------------------------------------------------------
    public void SetMessage(String s)
    {
        // Messages sent before run() has built the gadget are dropped.
        if(mClientGadget != null)
        {
            mClientGadget.SetMessage(s);
        }
    }

    //------------------------------------------------------------------------
    public Castle FindCastle(String castleName)
    {
        // A linear search by exact name, using compareTo equal to 0; it returns the first match,
        // or null when no castle has that name.
        Enumeration e = mCastles.elements();
        while(e.hasMoreElements())
	{
            Castle castle = (Castle)e.nextElement();
            if(castle.mName.compareTo(castleName) == 0)
	    {
                return castle;
            }
        }
        return null;
    }
    
    //------------------------------------------------------------------------
    public void StartBattle(String castleName, InetAddress remoteAddr)
    {
        // Uses the local player's army; an unknown name passes a null castle on to the
        // synchronized overload.
        Castle castle = FindCastle(castleName);
        StartBattle(castle, mPlayer.GetArmy(),  remoteAddr);
    }

    //------------------------------------------------------------------------
    public void StartBattle(String castleName, Army army, InetAddress remoteAddr)
    {
        Castle castle = FindCastle(castleName);
        StartBattle(castle, army, remoteAddr);
    }
    
    //------------------------------------------------------------------------
    public synchronized void StartBattle(Castle castle, Army army, InetAddress remoteAddr)
    {
        // The count is raised before the Battle is built and lowered again if no battle node was
        // made, so miBattles ends up changed only for battles that start.
        miBattles++;
        Battle battle = new Battle(this, castle, remoteAddr, army);
        if(battle.mBattleNode == null)
        {
            miBattles--; // it could not reach the opponent
            return;
        }
        // The battle is shown and listed before its node starts, so it is already registered when
        // it begins running.
        mClientGadget.AddBattle(battle);
        mBattles.Add(battle);
        battle.mBattleNode.Start();
    }
    
    //------------------------------------------------------------------------
    public synchronized void EndAllBattles()
    {
        // Each battle is shut down and its castle removed from the gadget; the list is then
        // emptied and the count zeroed in one step.
        Enumeration e = mBattles.GetEnumeration();
        while(e.hasMoreElements())
        {
            Battle battle = (Battle)e.nextElement();
            battle.ShutDown();
            mClientGadget.RemoveCastle(battle.mCastle);
        }
        mBattles.Empty();
        miBattles = 0;
    }

    //------------------------------------------------------------------------
    public synchronized void EndBattle(Castle castle)
    {
        // The gadget removal and the decrement happen before the list is searched.
        mClientGadget.RemoveCastle(castle);
        miBattles--;
        
        //
        // remove all dead characters from player list
        //
        mPlayer.mCharacters.RemoveDeadCharacters();
        

        DeletionLinkedListEnumeration e = mBattles.GetDeletionEnumeration();
        while(e.hasMoreElements())
        {
            Battle battle = (Battle)e.nextElement();
            // Castles are compared by reference, and only the first battle found for this castle
            // is shut down and unlinked.
            if(battle.mCastle == castle)
            {
                battle.ShutDown();
                e.DeleteCurrentElement();
                return;
            }
        }
    }

    //------------------------------------------------------------------------
    void HandleAttackRequest(Castle castle, Army army)
    {
        // In a net game the attack goes to the server by castle name, and the army is used only in
        // the standalone branch.
        if(IsNetGame())
        {
            try
            {
                mRoninSPClient.AttackCastle(castle.mName);
            }
            catch(IOException e)
            {
		ExceptionManager.HandleException(e);
            }
        }
        else
        {
            StartBattle(castle, army, null);
        }
    }
    
    //------------------------------------------------------------------------
    synchronized void UpdateCastleStatus(String name, int id, boolean bAttack)
    {
	    ResourceManager.GetPrintStream().println(
		    "Got new castle status: " + name + " " + id + " " + bAttack);
        Enumeration e = mCastles.elements();
        while(e.hasMoreElements())
	{
            Castle castle = (Castle)e.nextElement();
            // The loop does not stop at a match, so every castle with this name takes the new
            // owner, attack flag and local-ownership flag before its collage is rebuilt.
            if(castle.mName.compareTo(name) == 0)
	    {
                castle.SetOwnerID(id);
                castle.SetUnderAttack(bAttack);
		// A castle counts as the local player's only when the owner id equals mPlayer.miID.
		castle.SetOwnedByLocalPlayer(id == mPlayer.miID);
		castle.CreateCollage();
            }
        }
    }

    //------------------------------------------------------------------------
    public synchronized void Reset()
    {
        MessageBox box = new MessageBox(0, 0, 0, 
                                         "Resetting Ronin...", mClientGadget);
        // The modal box goes up and the canvas is updated at once, so the message shows while the
        // rest of the reset runs on this thread.
        mGuiCanvas.PushDialogBox(box, true);
        
        mGuiCanvas.Update();
        
        if(IsNetGame())
        {
            try
            {
                mRoninSPClient.Logout();
            }
            catch(IOException e)
            {
              ExceptionManager.HandleException(e);
            }
            // The client is shut down even if Logout threw, and the game goes on standalone.
            mRoninSPClient.ShutDown();
            mRoninSPClient = null;
            mbNetGame = false;
        }
        
        // The service client is shut down whether or not the game was networked.
        if(mServiceClient != null)
        {
            mServiceClient.ShutDown();
            mServiceClient = null;
        }

        // Battles end before the castles are reset.
        EndAllBattles();
        ResetCastles();
        
        // The new Player takes no name or id, so a reset always continues as the default local
        // player.
        mPlayer = new Player(this);
        // The gadget is reset to the new state before the box is popped and the map and troops are
        // shown again.
        mClientGadget.Reset(this);
	mGuiCanvas.PopDialogBox(box);
        mClientGadget.ShowMap();
        mClientGadget.ShowTroops();
    }
    
    //------------------------------------------------------------------------
    public static void ShutDownSystem()
    {
        // Tears down static, process-wide services that every Client shares;
        // RoninLobbyApplet.destroy calls it.
        AudioPlayer.ShutDown();
        RealtimeQueue.GetQ().ShutDown();

        // The resource manager may be absent, so it is shut down only if one is registered.
        if(ResourceManager.GetRM() != null)
        {
            ResourceManager.GetRM().ShutDown();
        }
        RectGridGraphPathFinder.ShutDown();
        LinkedList.ClearLinkCache();
        Heap.ShutDown();
        ArcherTemplate.ShutDown();
        DaimyoTemplate.ShutDown();
        GuardTemplate.ShutDown();
        NinjaTemplate.ShutDown();
        SamuraiTemplate.ShutDown();
        ScoutTemplate.ShutDown();
        ZenArcherTemplate.ShutDown();
        EnemyPlayer.smEnemy = null;
    }
    
    //------------------------------------------------------------------------
    public void ShutDown()
    {
        // Printed without a line break, so the "done" printed at the end finishes the same line.
        ResourceManager.GetPrintStream().print("Shutting down...");

        // Logout errors are ignored here, unlike in Reset, and the client is shut down either way.
        if(mRoninSPClient != null)
        {
            try
            {
                mRoninSPClient.Logout();
            }
            catch(IOException e)
            {
            }
            mRoninSPClient.ShutDown();
        }
        if(mServiceClient != null) mServiceClient.ShutDown();

        // Walks up the canvas's parents and disposes the first ClientApp window found, if any.
        Container container = mGuiCanvas.getParent();
        while(container != null)
        {
            if(container instanceof ClientApp)
            {
                ((Window)container).dispose();
                break;
            }
            container = container.getParent();
        }

        // Battles end and the move event is taken off the queue before canvas updates stop.
        EndAllBattles();
        RealtimeQueue.GetQ().Remove(mMoveArmiesEvent);
        mGuiCanvas.StopUpdates();

	// The global exception handler is cleared only if it is this client.
	if(ExceptionManager.smExceptionHandler == this)
	{
		ExceptionManager.SetExceptionHandler(null);
	}

        // Every reference is dropped before System.gc is asked to collect.
        mGuiCanvas = null;
        mClientGadget = null;
        mServiceClient = null;
        mRoninSPClient = null;
        mPlayer = null;
        mEnemy = null;
        mCastles = null;
        mCastleGraph = null;
        mRelationships = null;
        mBattles = null;
        System.gc();
	ResourceManager.GetPrintStream().println("done");
        
        // Only an application run exits the JVM; an applet run returns.
        if(ClientApp.IsApp()) System.exit(0);
    }

    //------------------------------------------------------------------------
    public void SendChat(String s)
    {
        // In a net game the text goes to the server; standalone, it is echoed locally with the
        // prefix "self: ".
        if(IsNetGame())
        {
    try
            {
                mRoninSPClient.Speak(s);
            }
            catch(IOException e)
     {
          ExceptionManager.HandleException(e);
            }
        }
        else
        {
            SetMessage("self: " + s);
        }
    
    }

    //------------------------------------------------------------------------
    public void AddPlayer(String name, String ip, int id)
    {
        // An id equal to the local player's is skipped, and every other id becomes an EnemyPlayer
        // whose army is put on the map.
        if(id != mPlayer.miID)
        {
            Player player = new EnemyPlayer(name, id, this);
            mPlayerList.Add(player);
            mClientGadget.GetMapGadget().AddArmy(player.GetArmy());
            ResourceManager.GetPrintStream().println(
		"Client.AddPlayer added " + name);
        }
    }

    //------------------------------------------------------------------------
    public void RemovePlayer(String name)
    {
        // Only the first player with this name is removed, both from the map and from the list.
        DeletionLinkedListEnumeration e = mPlayerList.GetDeletionEnumeration();
        while(e.hasMoreElements())
        {
            Player player = (Player)e.nextElement();
            if(player.mName.equals(name))
            {
                mClientGadget.GetMapGadget().RemoveArmy(player.GetArmy(), 
                                                    null);
                e.DeleteCurrentElement();
                ResourceManager.GetPrintStream().println(
		    "Client.AddPlayer removed " + name);
                return;
            }
        }
    }

    //------------------------------------------------------------------------
    public Player GetPlayer(int id)
    {
        // The local player is checked first, then the list; an unknown id returns null.
        if(id == mPlayer.miID)
        {
            return mPlayer;
        }
        
        Enumeration e = mPlayerList.GetEnumeration();
        while(e.hasMoreElements())
        {
            Player p = (Player)e.nextElement();
            if(p.miID == id)
            {
                return p;
            }
        }
        
        return null;
    }

    //------------------------------------------------------------------------
    public void MoveArmy(int id, int x, int y)
    {
        // Moves for the local player's id are ignored here, and an unknown id is only logged.
        if(id != mPlayer.miID)
        {
            Player p = GetPlayer(id);
            if(p != null)
            {
                p.GetArmy().SetPosition(x, y);
            }
            else
            {
                ResourceManager.GetPrintStream().println(
		"Client.MoveArmy() invalid player ID: " + id);
            }
        }
    }
}
