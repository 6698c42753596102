/*
 * Checks the menu screens: start-up state, level selection within bounds, back-button status
 * changes, and pause.
 */
package ha.gapps.game.badbomb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;

import screens.LevelScreen;
import screens.TopScreen;

import sounds.Sound;


public class ScreensTest extends Host
{
	@Test
	public void startLoadsSoundsAndProgressAndShowsTheTopScreen()
	{
		// Saved progress is read at launch, and the selection starts at the highest unlocked
		// level.
		prefs().edit().putInt("level", 2).putInt("power", 3).commit();
		launch();
		assertEquals(100, gv.status);
		assertTrue(gv.screen() instanceof TopScreen);
		assertEquals(2, gv.app.level);
		assertEquals(2, gv.app.level_select);
		assertEquals(3, gv.app.power);
		Sound.PLAY(R.raw.bomb_exp);
		assertTrue(played(R.raw.bomb_exp));
	}

	@Test
	public void topScreenPlayOpensLevelSelect()
	{
		launch();
		tap(107.5f, 40);
		assertEquals(99, gv.status);
		assertTrue(gv.screen() instanceof LevelScreen);
	}

	@Test
	public void levelSelectStaysWithinTheMapsAndPlaysOnlyUnlockedLevels()
	{
		launch();
		tap(107.5f, 40);
		assertEquals("LEVEL 1", levelShown());
		// Left button (12.5) goes back, right (107.5) goes forward, and centre (60) plays; both
		// ends hold at 1 and 2.
		tap(12.5f, 40);
		assertEquals("LEVEL 1", levelShown());
		tap(107.5f, 40);
		assertEquals("LEVEL 2", levelShown());
		tap(107.5f, 40);
		assertEquals("LEVEL 2", levelShown());
		// Level 2 isn't unlocked on a fresh save, so play fails, status stays 99, and a failure
		// sound plays.
		tap(60, 40);
		assertEquals(99, gv.status);
		assertTrue(played(R.raw.failed));
		tap(12.5f, 40);
		assertEquals("LEVEL 1", levelShown());
		tap(60, 40);
		assertEquals(0, gv.status);
		assertTrue(played(R.raw.true_touch));
		assertEquals(1, gv.app.level_select);
	}

	@Test
	public void levelSelectAfterAWinShowsTheLevelToPlay()
	{
		play();
		gv.app.level_select = 2;
		gv.win();
		activity.onBackPressed();
		frames(1);
		assertEquals("LEVEL 2", levelShown());
	}

	@Test
	public void playPastTheLastMapLoadsTheLast()
	{
		// A saved level of 3 is past the two maps, so play clamps the selection to 2.
		prefs().edit().putInt("level", 3).commit();
		launch();
		tap(107.5f, 40);
		tap(60, 40);
		assertEquals(0, gv.status);
		assertEquals(2, gv.app.level_select);
		assertEquals(6, gv.mtrx.enemiesNum);
	}

	@Test
	public void backFollowsTheStatusRules()
	{
		play();
		// Pairs of status before and after a back press.
		int[][] rules = { { 0, 88 }, { 88, 100 }, { 99, 100 }, { 1, 99 }, { -1, 99 } };
		for (int[] rule : rules)
		{
			gv.status = rule[0];
			activity.onBackPressed();
			assertEquals(rule[1], gv.status);
		}
		gv.status = 100;
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pausedPlayStandsStillAndResumesWhereItStood()
	{
		play();
		// A touch 10 units right of the joystick centre starts the player moving right.
		touch(MotionEvent.ACTION_DOWN, 26, 16);
		frames(3);
		// Back pauses play (0 to 88), and paused frames skip the map update, so xT stays put.
		activity.onBackPressed();
		int x = gv.mtrx.player.xT;
		frames(10);
		assertEquals(x, gv.mtrx.player.xT);
		tap(107.5f, 40);
		assertEquals(0, gv.status);
		frames(3);
		assertTrue(gv.mtrx.player.xT > x);
	}
}
