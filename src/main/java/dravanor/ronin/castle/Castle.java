/*
 * Loads one castle's battle map from a data file, tracks who owns it and whether it is under
 * attack, and draws and handles its marker on the strategic map. The constructor finds the
 * castle's index by matching the simple class name against NAMES, and that index picks the map
 * position, picture, port and default enemies. Load fills mActive with the Fire first, then the
 * tiles grouped into active elements, then the springs. Cells that hold active terrain store
 * element IDs above the tile set's size in mTileMap, while miTiles keeps the loaded index. Battle
 * code reads cells through GetTerrain, GetTraversalMask, GetOrders and GetActiveTerrain, and wraps
 * a battle in StartActiveTerrain and StopActiveTerrain.
 */
package dravanor.ronin.castle;

import dravanor.gawk.Gadget;
import dravanor.gawk.GuiEvent;
import dravanor.gawk.GuiEventListener;
import dravanor.gawk.ImageGadget;
import dravanor.graphics.TileMap;
import dravanor.ronin.BattleNode;
import dravanor.ronin.BattleState;
import dravanor.ronin.Client;
import dravanor.ronin.EnemyPlayer;
import dravanor.ronin.character.ArcherTemplate;
import dravanor.ronin.character.CharacterSet;
import dravanor.ronin.character.CharacterTemplate;
import dravanor.ronin.character.DaimyoTemplate;
import dravanor.ronin.character.GuardTemplate;
import dravanor.ronin.character.NinjaTemplate;
import dravanor.ronin.character.RoninCharacter;
import dravanor.ronin.character.SamuraiTemplate;
import dravanor.ronin.character.ScoutTemplate;
import dravanor.ronin.character.UmakaiTemplate;
import dravanor.ronin.character.ZenArcherTemplate;
import dravanor.ronin.gui.MapGadget;
import dravanor.ronin.order.Order;
import dravanor.ronin.order.OrderList;
import dravanor.ronin.order.RespondToTerrain;
import dravanor.ronin.terrain.ActiveTerrainElement;
import dravanor.ronin.terrain.Door;
import dravanor.ronin.terrain.Fire;
import dravanor.ronin.terrain.HealingSpring;
import dravanor.ronin.terrain.TerrainElement;
import dravanor.ronin.terrain.TerrainTileSet;
import dravanor.util.ExceptionManager;
import dravanor.util.RealtimeQueue;
import dravanor.util.ResourceManager;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;
import java.net.MalformedURLException;
import java.util.Enumeration;
import java.util.Vector;

//------------------------------------------------------------------------
//
// Castle - one of the eleven castles: its place and picture on the map,
//          its owner, and the battle map that is fought over. On the map
//          it hears the mouse as an Army does.
//
//          A castle's map is the data file <name>.map beside this class:
//          width and height, then the rows of TerrainTileSet indices,
//          then "A" and the attackers' start cells (x y ...), "D" and
//          the defenders', and "S" and the cells of a healing spring.
//
//------------------------------------------------------------------------
public abstract class Castle implements GuiEventListener
{
    public String mName;
    public TileMap mTileMap;

    // In Client.InitCastles order: the castle's picture is Map/castle<n+1>.jpg and its port 4001 + n.
    private static final String[] NAMES = { "Daituko", "Yamaguchi", "Hiro", "Nakagawa", "Sasagacha",
        "Watanabe", "Toyotaya", "Sosumi", "Mibu", "Ryu", "Kokushi" };
    /**
     * Pairs of x, y per castle index: 22 values for 11 names, so castle n sits at POSITIONS[2n],
     * POSITIONS[2n+1]; Yamaguchi (index 1) is at (290, 170).
     */
    private static final int[] POSITIONS = { 100, 170, 290, 170, 400, 50, 480, 170, 440, 310,
        300, 320, 180, 300, 200, 60, 40, 300, 580, 90, 60, 16 };
    // Default enemies, one letter per kind as in KINDS: Archer, Daimyo, Guard, Ninja, Samurai,
    // sCout, Zen archer, Umakai.
    private static final String KINDS = "ADGNSCZU";
    /**
     * Indexed like NAMES; Daituko's "DGGAS" gives a Daimyo, two Guards, an Archer and a Samurai,
     * in that order.
     */
    private static final String[] ENEMIES = { "DGGAS", "DSGA", "DGAN", "DSAZ", "DGA", "DGSA",
        "DNGA", "DGUZ", "DSGAZ", "DSSNZ", "DSSZZN" };
    /**
     * Port of castle n is BASE_PORT + n, so Hiro (index 2) gets 4003.
     */
    private static final int BASE_PORT = 4001;
    /**
     * Side in pixels of the square map picture; the flag and crossed-swords coordinates in
     * CreateCollage assume it.
     */
    private static final int SIZE = 48;
    private static final int ZORDER = 2;

    /**
     * Created on first use by GetTileSet; read through it, never directly.
     */
    private static TerrainTileSet smTileSet;

    /**
     * Position of this castle's name in NAMES, the key into every static table.
     */
    private int miIndex;
    private Client mClient;
    private int miOwnerID;
    private boolean mbUnderAttack;
    private boolean mbOwnedByLocalPlayer;
    private Image mCollage;
    private ImageGadget mGadget;
    private Fire mFire;
    private Vector mActive;         // active terrain; the element at i has ID tile set size + i
    private int[][] miTiles;        // the map as loaded
    /**
     * Points read after the "A" and "D" sections, in file order; GetStartCell tries them first to
     * last.
     */
    private Vector mAttackStart, mDefendStart;

    /** The tile set the castle maps index, shared by every castle and the battle view. */
    public static synchronized TerrainTileSet GetTileSet()
    {
        // The method is synchronized, so concurrent first calls still build one set.
        if (smTileSet == null)
            smTileSet = new TerrainTileSet();
        return smTileSet;
    }

    protected Castle(Client client)
    {
        mClient = client;
        // Simple class name, e.g. dravanor.ronin.castle.Hiro gives "Hiro".
        mName = getClass().getName().substring(getClass().getName().lastIndexOf('.') + 1);
        // Precondition: the subclass name must appear in NAMES; otherwise the loop runs off the
        // end and throws ArrayIndexOutOfBoundsException.
        while (!NAMES[miIndex].equals(mName))
            miIndex++;
        // Must exist before Reset, which resets it and has Load add it as the first active
        // element.
        mFire = new Fire(this);
        Reset();
    }

    /** Reloads the map; the computer owns the castle again, not under attack, with no fire. */
    public void Reset()
    {
        mFire.Reset();
        Load();
        miOwnerID = EnemyPlayer.COMPUTER_ID;
        mbOwnedByLocalPlayer = false;
        mbUnderAttack = false;
        // Before GetGadget is called, no picture needs updating; GetCollage builds one on demand.
        if (mGadget != null)
            CreateCollage();
    }

    private void Load()
    {
        TerrainTileSet tiles = GetTileSet();
        // Fresh vectors, so a reload starts over instead of appending to the old elements and
        // start cells.
        mActive = new Vector();
        mAttackStart = new Vector();
        mDefendStart = new Vector();
        // With an empty vector the Fire always gets ID tile set size + 0.
        AddActive(mFire);
        try
        {
            // Default StreamTokenizer syntax: numbers arrive in nval, words like A, D or S in
            // sval.
            StreamTokenizer st = new StreamTokenizer(new BufferedReader(new InputStreamReader(
                Castle.class.getResourceAsStream(mName + ".map"))));
            st.nextToken();
            int w = (int) st.nval;
            st.nextToken();
            int h = (int) st.nval;
            // Width comes first, then height; miTiles is indexed [y][x] while TileMap calls take
            // (x, y).
            mTileMap = new TileMap(w, h);
            miTiles = new int[h][w];
            for (int y = 0; y < h; y++)
                for (int x = 0; x < w; x++)
                {
                    st.nextToken();
                    miTiles[y][x] = (int) st.nval;
                    // The plain index is set first; Group overwrites it with the active element's
                    // ID when the tile belongs to one.
                    mTileMap.SetTileIndex(x, y, miTiles[y][x]);
                    TerrainElement te = (TerrainElement) tiles.GetTile(miTiles[y][x]);
                    if (te.GetActiveTerrainElementClass() != null)
                        Group(te.GetActiveTerrainElementClass(), x, y, te);
                }
            Vector cells = null;
            // After the grid, every token is either a section letter or the x of an x y pair.
            while (st.nextToken() != StreamTokenizer.TT_EOF)
            {
                if (st.ttype == StreamTokenizer.TT_WORD)
                {
                    // Any word other than A or D opens a new HealingSpring, so each "S" section
                    // makes its own spring and its pairs go to it.
                    cells = st.sval.equals("A") ? mAttackStart : st.sval.equals("D") ? mDefendStart : null;
                    if (cells == null)
                        AddActive(new HealingSpring());
                    continue;
                }
                Point p = new Point((int) st.nval, 0);
                st.nextToken();
                p.y = (int) st.nval;
                if (cells != null)
                    cells.addElement(p);
                else
                {
                    // Nothing else is appended during a spring section, so the last element is the
                    // spring just added.
                    ActiveTerrainElement spring = (ActiveTerrainElement) mActive.lastElement();
                    spring.AddPoint(p.x, p.y, null);
                    // The cell now shows the spring's ID; miTiles still holds the loaded index for
                    // GetTerrain.
                    mTileMap.SetTileIndex(p.x, p.y, spring.GetID());
                }
            }
        }
        catch (IOException e)
        {
            // The error is reported and the castle keeps whatever was read so far.
            ExceptionManager.HandleException(e);
        }
    }

    /** Adds the cell to the first element of that class that takes it, or to a new one. */
    private void Group(Class k, int x, int y, TerrainElement te)
    {
        ActiveTerrainElement a = null;
        // Only elements of exactly class k count (== excludes subclasses), and the first that
        // accepts the cell wins.
        for (int i = 0; i < mActive.size() && a == null; i++)
        {
            ActiveTerrainElement b = (ActiveTerrainElement) mActive.elementAt(i);
            if (b.getClass() == k && b.CanAddPoint(x, y, te))
                a = b;
        }
        if (a == null)
        {
            try
            {
                // The class needs a no-argument constructor; any failure is rethrown unchecked.
                a = (ActiveTerrainElement) k.getDeclaredConstructor().newInstance();
            }
            catch (Exception e)
            {
                throw new RuntimeException(e);
            }
            AddActive(a);
        }
        a.AddPoint(x, y, te);
        mTileMap.SetTileIndex(x, y, a.GetID());
    }

    private void AddActive(ActiveTerrainElement a)
    {
        // ID = tile set size + position in mActive; with a 40-tile set the Fire is 40 and the next
        // element 41. GetActiveTerrainByID inverts this.
        a.SetID(GetTileSet().size() + mActive.size());
        mActive.addElement(a);
    }

    /** Builds the map picture: castle, owner mark, under-attack mark. */
    public void CreateCollage()
    {
        // A new image each call, so an earlier GetCollage result keeps the old picture.
        Image image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_ARGB);
        Graphics g = image.getGraphics();
        try
        {
            // Pictures are numbered from 1: Daituko (index 0) uses Map/castle1.jpg.
            g.drawImage(ResourceManager.GetRM().GetImage("Map/castle" + (miIndex + 1) + ".jpg", true), 0, 0, SIZE, SIZE, null);
        }
        catch (MalformedURLException e)
        {
            ExceptionManager.HandleException(e);
        }
        // A flag: yellow for the local player's castle, red for anyone else's.
        g.setColor(mbOwnedByLocalPlayer ? Color.yellow : Color.red);
        // A 10x7 flag at (3, 3) with a black pole from (2, 2) to (2, 16).
        g.fillRect(3, 3, 10, 7);
        g.setColor(Color.black);
        g.drawLine(2, 2, 2, 16);
        if (mbUnderAttack)
        {
            // Crossed swords in the corner and a red frame.
            g.setColor(Color.red);
            g.drawRect(0, 0, SIZE - 1, SIZE - 1);
            g.setColor(Color.white);
            // With SIZE 48 the two lines cross between (32, 32) and (44, 44).
            g.drawLine(SIZE - 16, SIZE - 16, SIZE - 4, SIZE - 4);
            g.drawLine(SIZE - 4, SIZE - 16, SIZE - 16, SIZE - 4);
        }
        g.dispose();
        mCollage = image;
        if (mGadget != null)
        {
            // The gadget is marked dirty so the map redraws with the new picture.
            mGadget.SetImage(image);
            mGadget.SetDirty(true);
        }
    }

    public Image GetCollage()
    {
        if (mCollage == null)
            CreateCollage();
        return mCollage;
    }

    public Gadget GetGadget()
    {
        if (mGadget == null)
        {
            Point p = GetMapPosition();
            // Built once at the castle's map position; it reports clicks, enters, leaves and moves
            // to HearEvent.
            mGadget = new ImageGadget(GetCollage(), p.x, p.y, ZORDER);
            mGadget.AddListener(this, GuiEvent.CLICK | GuiEvent.MOUSE_ENTERED | GuiEvent.MOUSE_LEFT | GuiEvent.MOUSE_MOVED);
        }
        return mGadget;
    }

    /**
     * Kokushi (index 10) gives (60, 16).
     */
    public Point GetMapPosition() { return new Point(POSITIONS[2 * miIndex], POSITIONS[2 * miIndex + 1]); }
    /**
     * These setters change no picture; CreateCollage must run for the flag or attack mark to show
     * it.
     */
    public void SetUnderAttack(boolean b) { mbUnderAttack = b; }
    public boolean IsUnderAttack() { return mbUnderAttack; }
    public int GetOwnerID() { return miOwnerID; }
    public void SetOwnerID(int iOwnerID) { miOwnerID = iOwnerID; }
    public void SetOwnedByLocalPlayer(boolean b) { mbOwnedByLocalPlayer = b; }
    public int GetPort() { return BASE_PORT + miIndex; }
    public Fire GetFire() { return mFire; }

    /** The castle's defenders; guards answer the first gate. */
    public CharacterSet GetDefaultEnemies(Client client) throws MalformedURLException
    {
        // Same order as the letters in KINDS, so KINDS.indexOf picks the slot.
        CharacterTemplate[] kinds = { ArcherTemplate.GetInstance(), DaimyoTemplate.GetInstance(),
            GuardTemplate.GetInstance(), NinjaTemplate.GetInstance(), SamuraiTemplate.GetInstance(),
            ScoutTemplate.GetInstance(), ZenArcherTemplate.GetInstance(), UmakaiTemplate.GetInstance() };
        Door door = null;
        // Walking backwards leaves door as the Door with the lowest index in mActive.
        for (int i = mActive.size() - 1; i >= 0; i--)
            if (mActive.elementAt(i) instanceof Door)
                door = (Door) mActive.elementAt(i);
        CharacterSet set = new CharacterSet();
        for (int i = 0; i < ENEMIES[miIndex].length(); i++)
        {
            // E.g. 'G' is at position 2 in KINDS, giving GuardTemplate.
            CharacterTemplate t = kinds[KINDS.indexOf(ENEMIES[miIndex].charAt(i))];
            // The defenders belong to whoever owns the castle now.
            RoninCharacter c = t.CreateCharacter(miOwnerID);
            if (door != null && t == GuardTemplate.GetInstance())
                c.GetActiveOrderList().AddOrder(new RespondToTerrain(door.GetID()));
            Order wander = c.GetActiveOrderList().Find("Wander");
            if (wander != null)
                c.SetCurrentOrder(wander);
            // Without a client the images load with a null player.
            c.InitImages(client == null ? null : client.mPlayer);
            set.Add(c);
        }
        return set;
    }

    /** A free start cell of that side (allied: the attackers), else any free walkable cell. */
    public Point GetStartCell(boolean bAllied, BattleState state)
    {
        Vector cells = bAllied ? mAttackStart : mDefendStart;
        for (int i = 0; i < cells.size(); i++)
            if (!state.IsOccupied((Point) cells.elementAt(i)))
                return (Point) cells.elementAt(i);
        for (int y = 0; y < GetHeight(); y++)
            for (int x = 0; x < GetWidth(); x++)
                if (!state.IsOccupied(new Point(x, y)) && (GetTerrain(x, y).GetTraversalMask() & TerrainElement.WALKABLE) != 0)
                    return new Point(x, y);
        // Reached only when no cell is free; it returns the first start cell even though occupied,
        // and throws if that side has none.
        return (Point) cells.elementAt(0);
    }

    public void StartActiveTerrain(BattleNode node)
    {
        for (int i = 0; i < mActive.size(); i++)
            ((ActiveTerrainElement) mActive.elementAt(i)).Start(node);
    }

    public void StopActiveTerrain()
    {
        for (int i = 0; i < mActive.size(); i++)
        {
            ActiveTerrainElement a = (ActiveTerrainElement) mActive.elementAt(i);
            a.Stop();
            // Also taken off the realtime queue, so no queued run of an element happens after the
            // battle.
            RealtimeQueue.GetQ().Remove(a);
        }
    }

    public ActiveTerrainElement GetActiveTerrain(int iX, int iY) { return GetActiveTerrainByID(mTileMap.GetTileIndex(iX, iY)); }

    public ActiveTerrainElement GetActiveTerrainByID(int iID)
    {
        // Indices below the tile set size, or past the last element, give null.
        int i = iID - GetTileSet().size();
        return (i >= 0 && i < mActive.size()) ? (ActiveTerrainElement) mActive.elementAt(i) : null;
    }

    public boolean IsActiveTerrain(int iX, int iY) { return GetActiveTerrain(iX, iY) != null; }

    /** The tile set's element for the cell; under active terrain, the one the map was loaded with. */
    public TerrainElement GetTerrain(int iX, int iY)
    {
        int i = mTileMap.GetTileIndex(iX, iY);
        // An active ID is not a tile index, so the element the cell was loaded with is used
        // instead.
        return (TerrainElement) GetTileSet().GetTile(i < GetTileSet().size() ? i : miTiles[iY][iX]);
    }

    /** Adds the orders the cell offers to the list. */
    public void GetOrders(int iX, int iY, OrderList orders)
    {
        ActiveTerrainElement a = GetActiveTerrain(iX, iY);
        // Active terrain supplies its own orders for the cell; otherwise the plain tile's passive
        // list applies.
        OrderList cell = a != null ? a.GetPassiveOrders(iX, iY) : GetTerrain(iX, iY).GetPassiveOrderList();
        for (Enumeration e = cell.GetEnumeration(); e.hasMoreElements();)
            orders.AddOrder((Order) e.nextElement());
    }

    public int GetTraversalMask(int iX, int iY)
    {
        ActiveTerrainElement a = GetActiveTerrain(iX, iY);
        return a != null ? a.GetTraversalMask(iX, iY) : GetTerrain(iX, iY).GetTraversalMask();
    }

    /**
     * An ID with no active element makes GetActiveTerrainByID return null, and the call throws
     * NullPointerException.
     */
    public void TriggerActiveTerrain(int iID) { GetActiveTerrainByID(iID).Trigger(); }
    public int GetWidth() { return mTileMap.GetWidth(); }
    public int GetHeight() { return mTileMap.GetHeight(); }

    /** As Army.HearEvent: hovering shows the castle's info, a click its menu. */
    public void HearEvent(Gadget sender, GuiEvent evt)
    {
        MapGadget map = mClient.GetClientGadget().GetMapGadget();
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

        // Checked apart from enter and leave, so one event carrying several bits does both; the
        // gadget origin turns event coordinates into map coordinates.
        if ((evt.miType & GuiEvent.CLICK) != 0)
            map.SetTargetMenu(map.GetActions(map.mCurrentArmy, this), this,
                mGadget.GetRect().x + evt.miX, mGadget.GetRect().y + evt.miY);
    }
}
