/*
 * Base for attack orders. Update resolves the target character by ID, DoStrike rolls hit and
 * damage, and the outcome goes to the server as a CharacterAttack event.
 */
package dravanor.ronin.order;

import dravanor.ronin.BattleServer;
import dravanor.ronin.character.RoninCharacter;
import dravanor.ronin.event.CharacterAttack;

import java.io.IOException;
import java.util.Random;

public abstract class Strike extends Action
{
	public static final String	GOAL	= "Strike";

	private static Random		smRandom	= new Random();

	public String GetGoal()
	{
		return (Strike.GOAL);
	}

	public int GetFlags()
	{
		return (GIVEN_BY_PLAYER | TARGETS_CHARACTER | WITHIN_REACH | ACTION);
	}

	public int Update(RoninCharacter c, BattleServer server) throws IOException
	{
		RoninCharacter cTarget = server.GetBattleState().GetCharacters().FindCharacter(mTarget.GetCharacterID());
		// If the target no longer exists, no event is sent, but the delay is still returned.
		if (cTarget != null)
			DoStrike(c, cTarget, server);
		return (GetDelayEstimate());
	}

	protected void DoStrike(RoninCharacter c, RoninCharacter cTarget, BattleServer server)
	{
		int nMax = c.GetAttackSkill() + cTarget.GetDefendSkill();
		// Masking the sign bit keeps the roll non-negative. With attack 30 and defend 20 the roll
		// is 0..49 and hits on 0..29, a 60% chance.
		int n = (Strike.smRandom.nextInt() & 0x7fffffff) % nMax;
		int iDamage = 0;
		if (n < c.GetAttackSkill())
		{
			int iDamageMin = c.GetMinDamage();
			int nDamageRange = c.GetMaxDamage() - iDamageMin;
			// The damage range is inclusive: min 5 and max 8 give 5 + r % 4, so 5..8.
			if (nDamageRange <= 0)
				iDamage = iDamageMin;
			else
				iDamage = iDamageMin + (Strike.smRandom.nextInt() & 0x7fffffff) % (nDamageRange + 1);
		}
		// A miss still sends an attack event, with zero damage.
		boolean bRanged = this.GetMaxDistance() > 1;
		server.HandleEvent(new CharacterAttack(c.GetID(), cTarget.GetID(), iDamage, bRanged, cTarget.GetPosition().x, cTarget.GetPosition().y));
	}
}
