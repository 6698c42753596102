/*
 * Tests enemy kinds on map 2, which is selected by saving level 2 before play. Enemies and the
 * player are moved with put(), and blasts come from a bomb set by arm().
 */
package ha.gapps.game.badbomb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import sprites.Bomb;
import sprites.Enemy;
import sprites.Enemy2;
import sprites.Enemy4;
import sprites.Enemy6;
import sprites.Enemy7;
import sprites.Player;

public class EnemyTest extends Host
{
	@Before
	public void playLevelTwo()
	{
		prefs().edit().putInt("level", 2).commit();
		play();
	}

	/**
	 * Returns the first enemy of exactly this class, ignoring subclasses, or null.
	 */
	private Enemy enemy(Class<?> type)
	{
		for (Enemy e : gv.mtrx.enemies)
			if (e.getClass() == type)
				return e;
		return null;
	}

	/**
	 * Drops a bomb at (2,1) and moves the player out of its lines to (1,2), then steps the bomb
	 * once by hand.
	 */
	private Bomb arm()
	{
		Player p = gv.mtrx.player;
		put(p, 2, 1);
		p.shoot();
		put(p, 1, 2);
		Bomb b = p.bombs.get(0);
		b.update();
		return b;
	}

	@Test
	public void enemy6PassesThroughBricks()
	{
		Enemy e = enemy(Enemy6.class);
		assertEquals(1, cell(16, 17));
		// until stops after 250 frames, so the check is repeated to fail if the enemy never left
		// (15,17).
		until(() -> e.xT != 15 * 8 || e.yT != 17 * 8);
		assertTrue(e.xT != 15 * 8 || e.yT != 17 * 8);
	}

	@Test
	public void enemy7BreaksTheBrickInItsWay()
	{
		put(enemy(Enemy7.class), 21, 13);
		int[][] box = { { 20, 13 }, { 22, 13 }, { 21, 12 }, { 21, 14 } };
		for (int[] c : box)
			set(c[0], c[1], 1);
		// The four bricks box the enemy in, and the sum falls from 4 as soon as one breaks;
		// exactly one broken gives 3.
		until(() -> cell(20, 13) + cell(22, 13) + cell(21, 12) + cell(21, 14) < 4);
		assertEquals(3, cell(20, 13) + cell(22, 13) + cell(21, 12) + cell(21, 14));
	}

	@Test
	public void enemy4ChasesThePlayerInLineAndKillsItOnTouch()
	{
		// Clearing (3,1) and (4,1) opens a straight corridor between the enemy at (5,1) and the
		// player.
		Enemy e = enemy(Enemy4.class);
		set(3, 1, 0);
		set(4, 1, 0);
		put(e, 5, 1);
		until(() -> gv.status != 0);
		assertEquals(-1, gv.status);
		assertTrue(e.xT < 5 * 8);
	}

	@Test
	public void enemy2TakesTwoBlasts()
	{
		Bomb b = arm();
		Enemy e = enemy(Enemy2.class);
		set(3, 1, 0);
		put(e, 3, 1);
		until(() -> b.status == 0);
		// After the first blast the count is still 6, and the enemy stays in slot id − 1 of the
		// array.
		assertEquals(6, gv.mtrx.enemiesNum);
		assertSame(e, gv.mtrx.enemies[e.id - 1]);
		arm();
		until(() -> b.status == 0);
		assertEquals(5, gv.mtrx.enemiesNum);
		assertEquals(0, gv.status);
	}
}
