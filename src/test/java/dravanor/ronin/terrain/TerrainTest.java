/*
 * Tests active terrain on several castles through a BattleFixture. It covers a gate opened by a
 * trigger and shut again by its guard, and a shoji that slides and offers only the slide it can
 * make. It also covers fire that spreads over burnable cells, hurts nearby characters and burns
 * out, and an aquaduct whose bash opens a cell with a healing spring. Walkability is read from
 * each cell's traversal mask, and changes that happen on a timer are polled with WaitFor. SetUp
 * pushes the fixture's resource manager before each test.
 */
package dravanor.ronin.terrain;

import static org.junit.Assert.*;

import dravanor.ronin.BattleFixture;
import dravanor.ronin.castle.Castle;
import dravanor.ronin.castle.Daituko;
import dravanor.ronin.castle.Hiro;
import dravanor.ronin.castle.Sasagacha;
import dravanor.ronin.character.GuardTemplate;
import dravanor.ronin.character.NinjaTemplate;
import dravanor.ronin.character.RoninCharacter;
import dravanor.ronin.character.ScoutTemplate;
import dravanor.ronin.order.BashAquaduct;
import dravanor.ronin.order.Order;
import dravanor.ronin.order.OrderList;
import dravanor.ronin.order.OrderTarget;
import dravanor.ronin.order.RespondToTerrain;
import dravanor.ronin.order.SlideShojiUp;
import dravanor.util.ResourceManager;

import org.junit.Before;
import org.junit.Test;

public class TerrainTest
{
    @Before
    public void SetUp() { BattleFixture.PushRM(); }

    /**
     * A cell counts as walkable when its mask has the WALKABLE bit set.
     */
    static boolean Walkable(Castle castle, int x, int y) { return (castle.GetTraversalMask(x, y) & TerrainElement.WALKABLE) != 0; }

    /**
     * Collects the orders the castle offers for a cell into a fresh list.
     */
    static OrderList Orders(Castle castle, int x, int y)
    {
        OrderList list = new OrderList();
        castle.GetOrders(x, y, list);
        return list;
    }

    static void Aim(Order o, RoninCharacter c, int x, int y) { o.Init(c.GetID(), new OrderTarget(OrderTarget.CELL, (short) x, (short) y)); }

    /**
     * Polls every 100 ms, up to about six seconds, for the cell to reach the wanted state, and
     * returns whether it did.
     */
    static boolean WaitFor(Castle castle, int x, int y, boolean bWalkable) throws Exception
    {
        for (int i = 0; i < 60 && Walkable(castle, x, y) != bWalkable; i++)
            Thread.sleep(100);
        return Walkable(castle, x, y) == bWalkable;
    }

    @Test
    public void GateOpensOnTriggerAndItsGuardClosesIt() throws Exception
    {
        Castle castle = new Sasagacha(null);
        BattleFixture server = new BattleFixture(castle);
        RoninCharacter ninja = server.Add(NinjaTemplate.GetInstance(), 1, 7, 7);
        RoninCharacter guard = server.Add(GuardTemplate.GetInstance(), 0, 2, 1);
        // The door at 7,5 controls 7,4, which starts shut; the guard is given an order to respond
        // to that door.
        Door door = (Door) castle.GetActiveTerrain(7, 5);
        guard.GetActiveOrderList().AddOrder(new RespondToTerrain(door.GetID()));
        assertFalse(Walkable(castle, 7, 4));

        Order trigger = Orders(castle, 7, 5).Find("Trigger");
        // The ninja triggers the door, and the guard's current order switches to the response at
        // once.
        trigger.Update(ninja, server);
        assertTrue(guard.GetCurrentOrder() instanceof RespondToTerrain);
        assertTrue(WaitFor(castle, 7, 4, true));

        // The guard is stepped until its response ends, at most 30 updates; it should end on row 3
        // with the gate shut again.
        for (int i = 0; i < 30 && guard.GetCurrentOrder() instanceof RespondToTerrain; i++)
            guard.GetCurrentOrder().Update(guard, server);
        assertTrue(guard.GetPosition().y == 3);
        assertTrue(WaitFor(castle, 7, 4, false));
    }

    @Test
    public void ShojiSlidesAndOffersOnlyTheSlidesItCanMake() throws Exception
    {
        Castle castle = new Daituko(null);
        BattleFixture server = new BattleFixture(castle);
        RoninCharacter ninja = server.Add(NinjaTemplate.GetInstance(), 1, 10, 6);
        assertFalse(Walkable(castle, 10, 5));
        // The shut shoji at 10,5 offers Burn and only the upward slide.
        OrderList orders = Orders(castle, 10, 5);
        assertNotNull(orders.Find("Burn"));
        assertNotNull(orders.Find("Slide Shoji UP"));
        assertNull(orders.Find("Slide Shoji DOWN"));

        Order up = new SlideShojiUp();
        Aim(up, ninja, 10, 5);
        up.Update(ninja, server);
        // Sliding up opens 10,5 and blocks 11,4, which now offers only the downward slide.
        assertTrue(Walkable(castle, 10, 5));
        assertFalse(Walkable(castle, 11, 4));
        orders = Orders(castle, 11, 4);
        assertNull(orders.Find("Slide Shoji UP"));
        assertNotNull(orders.Find("Slide Shoji DOWN"));

        // the same screen with its bottom in the left column of its box
        Shoji shoji = new Shoji();
        shoji.AddPoint(0, 2, castle.GetTerrain(10, 5));
        shoji.AddPoint(0, 1, castle.GetTerrain(10, 4));
        shoji.AddPoint(1, 1, castle.GetTerrain(10, 4));
        shoji.AddPoint(1, 0, castle.GetTerrain(10, 4));
        shoji.Start(server);
        assertNotNull(shoji.GetPassiveOrders(0, 2).Find("Slide Shoji UP"));
    }

    @Test
    public void FireSpreadsOverBurnableCellsHurtsNeighboursAndBurnsOut()
    {
        Castle castle = new Sasagacha(null);
        BattleFixture server = new BattleFixture(castle);
        RoninCharacter near = server.Add(GuardTemplate.GetInstance(), 0, 2, 2);
        RoninCharacter far = server.Add(GuardTemplate.GetInstance(), 0, 8, 1);
        Fire fire = castle.GetFire();
        int iBurnt = castle.GetTerrain(2, 3).GetBurntIndex();
        // 2,3 starts burning, while 2,2 does not take fire.
        fire.StartFireOnServer(2, 3);
        fire.StartFireOnServer(2, 2);   // green grass does not burn
        long lNow = ResourceManager.GetTime();
        // 1000 updates at one fixed time let the fire spread as far as it can without burning out.
        for (int i = 0; i < 1000; i++)
            fire.Update(lNow);

        // Afterwards exactly cells 2 to 5 of row 3 are fire, and no other cell is.
        for (int y = 0; y < castle.GetHeight(); y++)
            for (int x = 0; x < castle.GetWidth(); x++)
                assertEquals(y == 3 && x >= 2 && x <= 5, castle.GetActiveTerrain(x, y) == fire);
        boolean bNearHurt = false;
        for (int i = 0; i < server.mAttacks.size(); i++)
        {
            int[] attack = (int[]) server.mAttacks.elementAt(i);
            // No attack may target the far guard, while at least one must hurt the near one.
            assertNotEquals(far.GetID(), attack[1]);
            bNearHurt |= attack[1] == near.GetID() && attack[2] > 0;
        }
        assertTrue(bNearHurt);

        // 31 seconds later the fire has burnt out, leaving each cell it held with the burnt tile
        // index read from 2,3 beforehand.
        fire.Update(lNow + 31000);
        for (int x = 2; x <= 5; x++)
            assertEquals(iBurnt, castle.mTileMap.GetTileIndex(x, 3));
    }

    @Test
    public void BashedAquaductMovesItsSpringWhichHeals() throws Exception
    {
        Castle castle = new Hiro(null);
        BattleFixture server = new BattleFixture(castle);
        RoninCharacter scout = server.Add(ScoutTemplate.GetInstance(), 1, 4, 7);
        // 3,7 stays blocked until the scout bashes the aquaduct.
        assertFalse(Walkable(castle, 3, 7));
        Order bash = new BashAquaduct();
        Aim(bash, scout, 3, 7);
        bash.Update(scout, server);
        assertTrue(Walkable(castle, 3, 7));

        // Standing the scout in the new spring and updating it records a negative attack, that is
        // healing, on the scout.
        server.GetBattleState().MoveCharacter(scout, 3, 7);
        castle.GetActiveTerrain(3, 7).Update(ResourceManager.GetTime());
        int[] heal = (int[]) server.mAttacks.lastElement();
        assertEquals(scout.GetID(), heal[1]);
        assertTrue(heal[2] < 0);
    }
}
