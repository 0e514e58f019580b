package dravanor.ronin.castle;

import dravanor.gawk.Gadget;
import dravanor.gawk.GuiEvent;
import dravanor.gawk.GuiEventListener;
import dravanor.graphics.TileMap;
import dravanor.ronin.BattleNode;
import dravanor.ronin.Client;
import dravanor.ronin.character.CharacterSet;
import dravanor.ronin.order.OrderList;
import dravanor.ronin.terrain.ActiveTerrainElement;
import dravanor.ronin.terrain.Fire;
import dravanor.ronin.terrain.TerrainElement;
import dravanor.ronin.terrain.TerrainTileSet;

import java.awt.Image;
import java.awt.Point;
import java.net.MalformedURLException;

//------------------------------------------------------------------------
//
// Castle - one of the eleven castles: its place and picture on the map,
//          its owner, and the battle map that is fought over. On the map
//          it hears the mouse as an Army does.
//
//------------------------------------------------------------------------
public abstract class Castle implements GuiEventListener
{
    public String mName;
    public TileMap mTileMap;

    /** The tile set the castle maps index, shared by every castle and the battle view. */
    public static TerrainTileSet GetTileSet() { throw new UnsupportedOperationException("issue 3"); }
    protected Castle(Client client) { throw new UnsupportedOperationException("issue 3"); }

    public void Reset() { throw new UnsupportedOperationException("issue 3"); }
    /** Builds the map picture: castle, owner mark, under-attack mark. */
    public void CreateCollage() { throw new UnsupportedOperationException("issue 3"); }
    public Image GetCollage() { throw new UnsupportedOperationException("issue 3"); }
    public Gadget GetGadget() { throw new UnsupportedOperationException("issue 3"); }
    public Point GetMapPosition() { throw new UnsupportedOperationException("issue 3"); }
    public void SetUnderAttack(boolean b) { throw new UnsupportedOperationException("issue 3"); }
    public boolean IsUnderAttack() { throw new UnsupportedOperationException("issue 3"); }
    public int GetOwnerID() { throw new UnsupportedOperationException("issue 3"); }
    public void SetOwnerID(int iOwnerID) { throw new UnsupportedOperationException("issue 3"); }
    public void SetOwnedByLocalPlayer(boolean b) { throw new UnsupportedOperationException("issue 3"); }
    public CharacterSet GetDefaultEnemies(Client client) throws MalformedURLException { throw new UnsupportedOperationException("issue 3"); }
    public int GetPort() { throw new UnsupportedOperationException("issue 3"); }
    public Fire GetFire() { throw new UnsupportedOperationException("issue 3"); }
    public void StartActiveTerrain(BattleNode node) { throw new UnsupportedOperationException("issue 3"); }
    public void StopActiveTerrain() { throw new UnsupportedOperationException("issue 3"); }
    public ActiveTerrainElement GetActiveTerrain(int iX, int iY) { throw new UnsupportedOperationException("issue 3"); }
    public ActiveTerrainElement GetActiveTerrainByID(int iID) { throw new UnsupportedOperationException("issue 3"); }
    public boolean IsActiveTerrain(int iX, int iY) { throw new UnsupportedOperationException("issue 3"); }
    public TerrainElement GetTerrain(int iX, int iY) { throw new UnsupportedOperationException("issue 3"); }
    /** Adds the orders the cell offers to the list. */
    public void GetOrders(int iX, int iY, OrderList orders) { throw new UnsupportedOperationException("issue 3"); }
    public int GetTraversalMask(int iX, int iY) { throw new UnsupportedOperationException("issue 3"); }
    public void TriggerActiveTerrain(int iID) { throw new UnsupportedOperationException("issue 3"); }
    public int GetWidth() { throw new UnsupportedOperationException("issue 3"); }
    public int GetHeight() { throw new UnsupportedOperationException("issue 3"); }
    public void HearEvent(Gadget sender, GuiEvent evt) { throw new UnsupportedOperationException("issue 3"); }
}
