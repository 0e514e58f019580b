/*
 * Exercises battle setup and outcome against one Client created once for the whole class, so
 * changes such as castle ownership carry over from one test to the next. Troops builds an army for
 * the client's player. Attack and Fight open a Battle at a named castle and then read or rig its
 * BattleState. Each test closes the battles it opens with ShutDown.
 */
package dravanor.ronin;

import static org.junit.Assert.*;

import dravanor.ronin.castle.Castle;
import dravanor.ronin.character.CharacterTemplate;
import dravanor.ronin.character.NinjaTemplate;
import dravanor.ronin.character.RoninCharacter;
import dravanor.ronin.character.Samurai;
import dravanor.ronin.character.SamuraiTemplate;
import dravanor.ronin.character.ScoutTemplate;
import dravanor.ronin.character.UmakaiTemplate;
import dravanor.ronin.gui.StatusDialogBox;

import java.awt.Frame;
import java.awt.Point;
import java.net.InetAddress;
import java.util.Enumeration;
import org.junit.BeforeClass;
import org.junit.Test;

public class BattleTest
{
    static Client smClient;

    @BeforeClass
    public static void StartClient() throws Exception
    {
        BattleFixture.PushRM();
        smClient = new Client(640, 480, new Frame());
        // Polls every 50 ms, with no time limit, until the client has built its gadget.
        while (smClient.GetClientGadget() == null)
            Thread.sleep(50);
    }

    static Army Troops(CharacterTemplate[] kinds)
    {
        // The army stands at map point (0, 0) with no home castle and false as its last argument.
        Army army = new Army(smClient.mPlayer, new Point(0, 0), null, smClient, false);
        for (int i = 0; i < kinds.length; i++)
            army.AddCharacter(kinds[i].CreateCharacter(smClient.mPlayer.miID));
        return army;
    }

    /** The attackers who went into a battle at the castle. */
    static int[] Attack(String castle, Army army)
    {
        // Attackers are counted in the battle state right after the Battle is built, and the army
        // is measured afterwards to see who stayed behind.
        Battle battle = new Battle(smClient, smClient.FindCastle(castle), null, army);
        int nSamurai = 0, n = 0;
        for (Enumeration e = battle.mBattleNode.GetBattleState().GetCharacters().GetEnumeration(); e.hasMoreElements();)
        {
            RoninCharacter c = (RoninCharacter) e.nextElement();
            if (c.GetOwnerID() == smClient.mPlayer.miID)
            {
                n++;
                nSamurai += c instanceof Samurai ? 1 : 0;
            }
        }
        battle.ShutDown();
        // The entries are the player's characters in the battle, how many of those are Samurai,
        // and how many stayed in the army.
        return new int[] { n, nSamurai, army.GetCharacters().Size() };
    }

    @Test
    public void RyuTakesOneSamuraiAndKokushiOnlyTheFirstWithoutTheUmakai()
    {
        CharacterTemplate samurai = SamuraiTemplate.GetInstance(), ninja = NinjaTemplate.GetInstance();
        Army army = Troops(new CharacterTemplate[] { samurai, ninja, samurai, ScoutTemplate.GetInstance() });
        RoninCharacter second = army.GetCharacters().GetCharacter(2);
        // With samurai, ninja, samurai and scout at Ryu, three go in with one samurai among them,
        // and one character stays behind.
        assertArrayEquals(new int[] { 3, 1, 1 }, Attack("Ryu", army));
        // The one left behind is the second samurai, now at the front of the army where index 2
        // used to be.
        assertTrue(army.GetCharacters().GetCharacter(0) == second);
        assertArrayEquals(new int[] { 2, 1, 0 }, Attack("Ryu", Troops(new CharacterTemplate[] { ninja, samurai })));
        // At Kokushi only the first of ninja, samurai, ninja goes in, leaving two; with an Umakai
        // third instead, all three go in.
        assertArrayEquals(new int[] { 1, 0, 2 }, Attack("Kokushi", Troops(new CharacterTemplate[] { ninja, samurai, ninja })));
        assertArrayEquals(new int[] { 3, 1, 0 }, Attack("Kokushi", Troops(new CharacterTemplate[] { ninja, samurai, UmakaiTemplate.GetInstance() })));
    }

    /** A battle at the castle where, at the end, only the given characters of each side live. */
    static Battle Fight(String name, boolean bDefendersLive, boolean bAttackersLive)
    {
        Battle battle = new Battle(smClient, smClient.FindCastle(name), null,
            Troops(new CharacterTemplate[] { SamuraiTemplate.GetInstance(), NinjaTemplate.GetInstance() }));
        for (Enumeration e = battle.mBattleNode.GetBattleState().GetCharacters().GetEnumeration(); e.hasMoreElements();)
        {
            RoninCharacter c = (RoninCharacter) e.nextElement();
            boolean bMine = c.GetOwnerID() == smClient.mPlayer.miID;
            // A character's hit points drop to zero when its side is not meant to live; the
            // player's characters are the attackers.
            if (bMine ? !bAttackersLive : !bDefendersLive)
                c.SetHitPoints(0);
        }
        return battle;
    }

    static RoninCharacter Find(Battle battle, String name)
    {
        for (Enumeration e = battle.mBattleNode.GetBattleState().GetCharacters().GetEnumeration(); e.hasMoreElements();)
        {
            RoninCharacter c = (RoninCharacter) e.nextElement();
            if (c.GetName().equals(name))
                return c;
        }
        return null;
    }

    @Test
    public void BattleEndsWhenTheDaimyoFallsOrASideIsGone()
    {
        int iMe = smClient.mPlayer.miID;
        Battle battle = Fight("Mibu", true, true);
        RoninCharacter daimyo = Find(battle, "Daimyo");
        // With everyone alive, this call must leave the castle still under attack.
        battle.mBattleServer.CheckGameOver(Find(battle, "Ninja"), Find(battle, "Guard"));
        assertTrue(smClient.FindCastle("Mibu").IsUnderAttack());
        daimyo.SetHitPoints(0);
        // With the Daimyo at zero hit points, the castle passes to the player and the attack ends.
        battle.mBattleServer.CheckGameOver(Find(battle, "Ninja"), daimyo);
        assertEquals(iMe, smClient.FindCastle("Mibu").GetOwnerID());
        assertFalse(smClient.FindCastle("Mibu").IsUnderAttack());
        battle.ShutDown();

        battle = Fight("Watanabe", false, true);
        // All the defenders are dead here, so the castle goes to the player.
        battle.mBattleServer.CheckGameOver(null, Find(battle, "Guard"));
        assertEquals(iMe, smClient.FindCastle("Watanabe").GetOwnerID());
        battle.ShutDown();

        battle = Fight("Toyotaya", true, false);
        battle.mBattleServer.CheckGameOver(null, Find(battle, "Samurai"));
        // All the attackers are dead here, so the computer keeps the castle and the attack is
        // over.
        assertEquals(EnemyPlayer.COMPUTER_ID, smClient.FindCastle("Toyotaya").GetOwnerID());
        assertFalse(smClient.FindCastle("Toyotaya").IsUnderAttack());
        battle.ShutDown();
    }

    @Test
    public void ArmyAttacksOnlyCastlesLinkedToHome()
    {
        Army army = Troops(new CharacterTemplate[] { NinjaTemplate.GetInstance() });
        Castle hiro = smClient.FindCastle("Hiro");
        army.SetHomeCastle(smClient.FindCastle("Sasagacha"));
        // From Sasagacha, Yamaguchi can be attacked but Hiro cannot; from Yamaguchi, Hiro can.
        assertTrue(army.CanAttack(smClient.FindCastle("Yamaguchi")));
        assertFalse(army.CanAttack(hiro));
        army.SetHomeCastle(smClient.FindCastle("Yamaguchi"));
        assertTrue(army.CanAttack(hiro));

        // Built with true as its last argument, this army can attack Hiro even though its home is
        // Sasagacha.
        Army anywhere = new Army(smClient.mPlayer, new Point(0, 0), smClient.FindCastle("Sasagacha"), smClient, true);
        anywhere.AddCharacter(NinjaTemplate.GetInstance().CreateCharacter(smClient.mPlayer.miID));
        assertTrue(anywhere.CanAttack(hiro));
    }

    @Test
    public void NoBattleWhenTheOpponentsServerCannotBeReached()
    {
        Army army = Troops(new CharacterTemplate[] { NinjaTemplate.GetInstance() });
        // The loopback address is given as the opponent's; the asserts expect the start to fail,
        // leaving no battle, no status dialog and the ninja still in the army.
        smClient.StartBattle(smClient.FindCastle("Nakagawa"), army, InetAddress.getLoopbackAddress());
        assertFalse(smClient.GetBattles().hasMoreElements());
        assertFalse(smClient.GetGuiCanvas().GetDialogBox() instanceof StatusDialogBox);
        assertEquals(1, army.GetCharacters().Size());
    }

    @Test
    public void CellsSeenBeforeStayKnownButNotVisible()
    {
        Castle sas = smClient.FindCastle("Sasagacha");
        // After the first Update, the asserts expect (0, 0) to be visible and the top-right corner
        // still unknown.
        KnownAreaMap map = new KnownAreaMap(sas.GetWidth(), sas.GetHeight(), sas);
        Army army = Troops(new CharacterTemplate[] { NinjaTemplate.GetInstance() });
        RoninCharacter c = army.GetCharacters().GetCharacter(0);
        map.Update(army.GetCharacters(), smClient.mPlayer.miID);
        assertTrue(map.IsVisible(0, 0));
        assertFalse(map.IsKnown(sas.GetWidth() - 1, 0));
        // Once the ninja is moved to the top-right corner, (0, 0) stays known but stops being
        // visible.
        c.SetPosition(sas.GetWidth() - 1, 0);
        map.Update(army.GetCharacters(), smClient.mPlayer.miID);
        assertFalse(map.IsVisible(0, 0));
        assertTrue(map.IsKnown(0, 0));
        assertTrue(map.IsVisible(sas.GetWidth() - 1, 0));
    }
}
