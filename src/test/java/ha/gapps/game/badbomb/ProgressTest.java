/*
 * Checks the ends of a round: killing every enemy wins and unlocks the next level, and dying loses
 * and resets power and bombs to 1.
 */
package ha.gapps.game.badbomb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import screens.LoseScreen;
import screens.WinScreen;

import sprites.Enemy;

public class ProgressTest extends Host
{
	@Test
	public void lastEnemyDyingWinsAndUnlocksTheNextLevel()
	{
		prefs().edit().putInt("power", 2).commit();
		play();
		walk(2, 1);
		bomb();
		walk(1, 1);
		walk(1, 2);
		Enemy[] e = gv.mtrx.enemies;
		set(3, 2, 2);
		set(5, 1, 2);
		put(e[0], 3, 1);
		put(e[1], 4, 1);
		until(() -> gv.status != 0);
		assertEquals(1, gv.status);
		assertTrue(gv.screen() instanceof WinScreen);
		assertEquals(0, gv.mtrx.enemiesNum);
		assertEquals(2, gv.app.level);
		assertEquals(2, prefs().getInt("level", 0));
		// The win screen's right button starts the unlocked level, map 2 with 6 enemies.
		tap(107.5f, 40);
		assertEquals(0, gv.status);
		assertEquals(2, gv.app.level_select);
		assertEquals(6, gv.mtrx.enemiesNum);
	}

	@Test
	public void playerDyingLosesAndResetsPowerAndBombs()
	{
		prefs().edit().putInt("power", 2).putInt("bomb_number", 2).commit();
		play();
		// The bomb is dropped under the player, who never moves away.
		bomb();
		until(() -> gv.status != 0);
		assertEquals(-1, gv.status);
		assertTrue(gv.screen() instanceof LoseScreen);
		assertTrue(played(R.raw.player_die));
		assertEquals(1, gv.app.power);
		assertEquals(1, gv.app.bomb_number);
		assertEquals(1, prefs().getInt("power", 0));
		assertEquals(1, prefs().getInt("bomb_number", 0));
		// The lose screen's right button replays level 1 from (1,1) with a single bomb.
		tap(107.5f, 40);
		assertEquals(0, gv.status);
		assertEquals(1, gv.app.level_select);
		assertEquals(8, gv.mtrx.player.xT);
		assertEquals(1, gv.mtrx.player.bombs.size());
	}
}
