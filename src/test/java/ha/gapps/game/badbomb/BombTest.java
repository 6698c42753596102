/*
 * Drives bomb drops through the right-half button on map 1. Cell value 1 is a brick that a blast
 * clears, and out() counts the bombs still in play.
 */
package ha.gapps.game.badbomb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import sprites.Bomb;

public class BombTest extends Host
{
	/**
	 * Counts bombs whose status isn't 0, which is the state they return to after exploding.
	 */
	private long out(List<Bomb> bombs)
	{
		return bombs.stream().filter(b -> b.status != 0).count();
	}

	@Test
	public void rightHalfDropsABombThatBreaksTheBrickInReach()
	{
		play();
		List<Bomb> bombs = gv.mtrx.player.bombs;
		walk(2, 1);
		bomb();
		assertEquals(1, out(bombs));
		assertEquals(1, cell(3, 1));
		// Walking to (1,1) and then (1,2) leaves the bomb's row and column, so the player
		// survives.
		walk(1, 1);
		walk(1, 2);
		bomb();
		// The second press adds nothing while the only bomb is still out.
		assertEquals(1, out(bombs));
		// A dropped bomb marks its cell with its id.
		assertEquals(bombs.get(0).id, cell(2, 1));
		until(() -> out(bombs) == 0);
		assertTrue(played(R.raw.bomb_exp));
		assertEquals(0, cell(3, 1));
		assertEquals(1, cell(4, 1));
		assertEquals(0, cell(2, 1));
		assertEquals(0, gv.status);
	}

	@Test
	public void blastReachesPowerCellsAndStopsAtABrickOrWall()
	{
		// Power 3 is saved before play so the blast is three cells long.
		prefs().edit().putInt("power", 3).commit();
		play();
		set(3, 1, 0);
		set(5, 1, 1);
		walk(2, 1);
		bomb();
		walk(1, 1);
		walk(1, 2);
		until(() -> gv.mtrx.player.bombs.get(0).status == 0);
		assertEquals(0, gv.status);
		assertEquals(0, cell(4, 1));
		assertEquals(1, cell(5, 1));
		// Cell value 2 below the bomb is unchanged by the blast, and the brick behind it at (2,3)
		// survives.
		assertEquals(2, cell(2, 2));
		assertEquals(1, cell(2, 3));
	}

	@Test
	public void aBlastSetsOffAnotherBombInReach()
	{
		// Two bombs are allowed. Clearing (1,3) gives the player a cell out of both blasts.
		prefs().edit().putInt("bomb_number", 2).commit();
		play();
		List<Bomb> bombs = gv.mtrx.player.bombs;
		set(1, 3, 0);
		walk(2, 1);
		bomb();
		// The 30-frame gap makes the first bomb go off before the second would on its own.
		frames(30);
		walk(1, 1);
		bomb();
		walk(1, 3);
		Bomb first = bombs.get(0), second = bombs.get(1);
		until(() -> first.status != 1);
		frames(2);
		// Two frames after the first bomb leaves status 1, the second is already in status 2.
		assertEquals(2, second.status);
		until(() -> out(bombs) == 0);
		assertEquals(0, gv.status);
	}
}
