/*
 * Tests battle orders against a BattleFixture, which records each attack as an int array whose
 * element 1 is the target ID and element 2 the damage. The tests cover Stab's hit rate and damage
 * bounds over many tries, and that Walk enters only free walkable cells. They also check that Move
 * finds a way round a wall, that ranged and melee actions walk into reach or give up, and that
 * orders pack to bytes and read back identically. SetUp pushes a resource manager and builds a
 * fresh Daituko fixture before each test.
 */
package dravanor.ronin.order;

import static org.junit.Assert.*;

import dravanor.ronin.BattleFixture;
import dravanor.ronin.castle.Daituko;
import dravanor.ronin.castle.Sasagacha;
import dravanor.ronin.character.ArcherTemplate;
import dravanor.ronin.character.GuardTemplate;
import dravanor.ronin.character.RoninCharacter;
import dravanor.ronin.character.SamuraiTemplate;
import dravanor.util.RealtimeQueue;
import dravanor.util.ResourceManager;

import java.awt.Point;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;

public class OrderTest
{
    /**
     * A fresh fixture per test, so characters added in one test never appear in another.
     */
    BattleFixture mServer;

    @Before
    public void SetUp()
    {
        BattleFixture.PushRM();
        mServer = new BattleFixture(new Daituko(null));
    }

    /**
     * Cell target; the coordinates are narrowed to short.
     */
    static OrderTarget Cell(int x, int y) { return new OrderTarget(OrderTarget.CELL, (short) x, (short) y); }

    @Test
    public void StrikeHitsAsOftenAsItsSkillAndWithinTheDamageRange() throws Exception
    {
        RoninCharacter samurai = mServer.Add(SamuraiTemplate.GetInstance(), 1, 2, 7);
        RoninCharacter guard = mServer.Add(GuardTemplate.GetInstance(), 0, 3, 7);
        Order stab = new Stab();
        stab.Init(samurai.GetID(), new OrderTarget(OrderTarget.CHARACTER, guard.GetID(), (short) 3, (short) 7));
        // iMin starts high and iMax at zero, so the first hit sets both.
        int n = 4000, iHits = 0, iMin = 999, iMax = 0;
        // Each Update must record exactly one attack, hit or miss, since the next loop reads n
        // records by index.
        for (int i = 0; i < n; i++)
            stab.Update(samurai, mServer);
        for (int i = 0; i < n; i++)
        {
            int iDamage = ((int[]) mServer.mAttacks.elementAt(i))[2];
            // Zero damage counts as a miss.
            if (iDamage == 0)
                continue;
            iHits++;
            iMin = Math.min(iMin, iDamage);
            iMax = Math.max(iMax, iDamage);
        }
        // Hit chance is attack skill over attack plus defence; e.g. skills 60 and 40 give 0.6, and
        // the observed rate must lie within 0.04 of it.
        double expected = samurai.GetAttackSkill() / (double) (samurai.GetAttackSkill() + guard.GetDefendSkill());
        assertEquals(expected, iHits / (double) n, 0.04);
        // With 4000 tries, both ends of the damage range are expected to be drawn.
        assertEquals(samurai.GetMinDamage(), iMin);
        assertEquals(samurai.GetMaxDamage(), iMax);
    }

    /** A walk runs through the character, as in battle. */
    static void RunWalk(RoninCharacter c, BattleFixture server, int x, int y)
    {
        Order walk = new Walk();
        walk.Init(c.GetID(), Cell(x, y));
        // The battle node is attached only for this one Execute and cleared afterwards.
        c.SetBattleNode(server);
        c.SetCurrentOrder(walk);
        c.Execute(ResourceManager.GetTime(), RealtimeQueue.GetQ());
        c.SetBattleNode(null);
    }

    @Test
    public void WalkMovesOnlyIntoAFreeWalkableCell()
    {
        RoninCharacter samurai = mServer.Add(SamuraiTemplate.GetInstance(), 1, 2, 6);
        mServer.Add(GuardTemplate.GetInstance(), 0, 3, 6);
        // 2,5 is a wall and 3,6 holds the guard, so neither walk moves the samurai, while the free
        // cell 1,6 does.
        RunWalk(samurai, mServer, 2, 5);          // wall
        RunWalk(samurai, mServer, 3, 6);          // occupied
        assertEquals(new Point(2, 6), samurai.GetPosition());
        RunWalk(samurai, mServer, 1, 6);
        assertEquals(new Point(1, 6), samurai.GetPosition());
    }

    @Test
    public void MoveGoesRoundTheWallThroughTheStairs() throws Exception
    {
        RoninCharacter samurai = mServer.Add(SamuraiTemplate.GetInstance(), 1, 1, 7);
        // Move is taken from the character's own order list rather than built anew.
        Order move = samurai.GetActiveOrderList().Find("Move");
        move.Init(samurai.GetID(), Cell(1, 4));
        samurai.SetCurrentOrder(move);
        // Up to 20 updates; the loop stops once the order has been replaced, which marks it
        // finished.
        for (int i = 0; i < 20 && samurai.GetCurrentOrder() == move; i++)
            move.Update(samurai, mServer);
        assertEquals(new Point(1, 4), samurai.GetPosition());
        assertNotSame(move, samurai.GetCurrentOrder());
    }

    @Test
    public void AnActionOutOfReachIsWalkedIntoReachOrEndedWhenNoCellIsInReach() throws Exception
    {
        // On Sasagacha, the guard at 4,1 stands behind a gate.
        BattleFixture server = new BattleFixture(new Sasagacha(null));
        RoninCharacter archer = server.Add(ArcherTemplate.GetInstance(), 1, 4, 9);
        RoninCharacter samurai = server.Add(SamuraiTemplate.GetInstance(), 1, 12, 9);
        RoninCharacter guard = server.Add(GuardTemplate.GetInstance(), 0, 4, 1);
        OrderTarget target = new OrderTarget(OrderTarget.CHARACTER, guard.GetID(), (short) 4, (short) 1);
        Order shoot = archer.GetActiveOrderList().Find("Shoot"), stab = samurai.GetActiveOrderList().Find("Stab");
        shoot.Init(archer.GetID(), target);
        stab.Init(samurai.GetID(), target);
        server.HandleCommand(new OrderCommand(archer.GetID(), shoot));
        server.HandleCommand(new OrderCommand(samurai.GetID(), stab));
        archer.SetBattleNode(server);
        samurai.SetBattleNode(server);
        // Both characters run until the first attack is recorded or ten rounds pass.
        for (int i = 0; i < 10 && server.mAttacks.isEmpty(); i++)
        {
            archer.Execute(ResourceManager.GetTime(), RealtimeQueue.GetQ());
            samurai.Execute(ResourceManager.GetTime(), RealtimeQueue.GetQ());
        }
        archer.SetBattleNode(null);
        samurai.SetBattleNode(null);
        // The archer walked to 4,6, within range, and shot the guard, after which its order was
        // replaced.
        assertEquals(new Point(4, 6), archer.GetPosition());
        assertEquals(guard.GetID(), ((int[]) server.mAttacks.elementAt(0))[1]);
        assertNotSame(shoot, archer.GetCurrentOrder());
        // behind the shut gate no cell next to the guard can be reached
        assertEquals(new Point(12, 9), samurai.GetPosition());
        // The stab is dropped without the samurai taking a step.
        assertNotSame(stab, samurai.GetCurrentOrder());
    }

    @Test
    public void OrdersSurvivePacking() throws Exception
    {
        // One instance of each of several order classes, some built with a constructor value.
        Order[] orders = { new Walk(), new StabX(123), new Trigger(170), new Burn() };
        for (int i = 0; i < orders.length; i++)
        {
            orders[i].Init(7, new OrderTarget(OrderTarget.CHARACTER, 9, (short) 3, (short) 4));
            // Packs the command, reads it into an empty one and packs that again; the two byte
            // arrays must match exactly.
            byte[] bytes = BattleFixture.Bytes(new OrderCommand(7, orders[i]));
            OrderCommand copy = new OrderCommand();
            copy.Read(new DataInputStream(new ByteArrayInputStream(bytes)));
            assertTrue(Arrays.equals(bytes, BattleFixture.Bytes(copy)));
        }
        // A different class is a different order on the wire.
        assertFalse(Arrays.equals(BattleFixture.Bytes(new OrderCommand(7, orders[0])),
            BattleFixture.Bytes(new OrderCommand(7, Swap(orders[0])))));
    }

    /**
     * Builds a Swim with the same actor ID 7 and target, so only the class differs from the Walk.
     */
    static Order Swap(Order walk)
    {
        Order swim = new Swim();
        swim.Init(7, walk.GetTarget());
        return swim;
    }
}
