/*
 * Holds one player's view of a battle: a known-area map sized to the battle's tile map, plus a
 * see-all flag.
 */
package dravanor.ronin;

import dravanor.graphics.TileMap;

public class PlayerBattleState
{
    private int miPlayerID;
    private KnownAreaMap mKnownAreaMap;
    private boolean mbSeeAll;
    
    public PlayerBattleState(int id, BattleState bs)
    {
        miPlayerID = id;
        TileMap tm = bs.GetMap();
        // The map's width and height are copied from the battle's tile map, and it is given the
        // battle's castle.
        mKnownAreaMap = new KnownAreaMap(tm.GetWidth(), tm.GetHeight(), 
                                          bs.GetCastle());
    }
    
    public KnownAreaMap GetKnownAreaMap() { return mKnownAreaMap; }
    public int GetPlayerID() { return miPlayerID; }
    public void SetSeeAll(boolean bSeeAll) { mbSeeAll = bSeeAll; }
    public boolean CanSeeAll() { return mbSeeAll; }
}
