/*
 * Covers play on map 1: level loading, quad numbering, HUD text, steering, bonuses, saving
 * progress, and the tile editor.
 */
package ha.gapps.game.badbomb;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;

import org.junit.Test;

import sprites.Enemy;
import sprites.Enemy1;
import sprites.GroupSprite;
import sprites.Player;
import sprites.Sprite;
import sprites.effects.TextGame;

import tiles.TileEditor;

public class PlayTest extends Host
{
	@Test
	public void playLoadsTheLevelWithItsPlayerEnemiesAndHud()
	{
		play();
		frames(1);
		Player p = gv.mtrx.player;
		assertEquals(8, p.xT);
		assertEquals(8, p.yT);
		// The player's cell holds 100, and each enemy's cell holds its negated id.
		assertEquals(100, cell(1, 1));
		Enemy[] e = gv.mtrx.enemies;
		assertEquals(2, e.length);
		assertEquals(Enemy.class, e[0].getClass());
		assertEquals(27 * 8, e[0].xT);
		assertEquals(8, e[0].yT);
		assertEquals(-e[0].id, cell(27, 1));
		assertEquals(Enemy1.class, e[1].getClass());
		assertEquals(15 * 8, e[1].xT);
		assertEquals(9 * 8, e[1].yT);
		List<String> hud = new ArrayList<String>();
		for (Sprite s : gv.scrPlay.sprites)
			if (s instanceof TextGame)
				hud.add(((TextGame) s).str);
		// HUD text sprites in sprite order on a fresh save.
		assertEquals(List.of("1", "1", "2"), hud);
	}

	@Test
	public void eachDrawnSpriteGetsAQuadOfItsOwn()
	{
		play();
		frames(1);
		Player p = gv.mtrx.player;
		List<Integer> quads = new ArrayList<Integer>();
		quads.add(((Sprite) gv.mtrx).index);
		quads.add(p.index);
		for (Enemy e : gv.mtrx.enemies)
			quads.add(e.index);
		for (Sprite s : gv.scrPlay.sprites)
			if (!(s instanceof GroupSprite))
				quads.add(s.index);
		// Quad numbers must all be distinct, or sprites would overwrite each other's vertices.
		assertEquals(quads.size(), new HashSet<Integer>(quads).size());
		// The first vertex x is 4 units left of the player's x: x = 12 gives 8 × 6.667 ≈ 53.33 px.
		assertEquals((p.x - 4) * GameView.RATEW, GameView.vertices[p.index * 12], 0.01);
	}

	@Test
	public void hudShowsAPowerWiderThanItsDigits()
	{
		// A three-digit power must show in full on the HUD.
		prefs().edit().putInt("power", 100).commit();
		play();
		frames(1);
		assertEquals(0, gv.status);
		for (Sprite s : gv.scrPlay.sprites)
			if (s instanceof TextGame)
			{
				assertEquals("100", ((TextGame) s).str);
				break;
			}
	}

	@Test
	public void leftHalfSteersThePlayerTillAWallOrBrickBlocksIt()
	{
		play();
		walk(3, 1);
		// (3,1) holds a brick, so the walk stops in cell 2 (xT 16); column 0 stops it at xT 8.
		assertEquals(16, gv.mtrx.player.xT);
		walk(0, 1);
		assertEquals(8, gv.mtrx.player.xT);
		walk(1, 2);
		assertEquals(16, gv.mtrx.player.yT);
		// The player's marker 100 moves with it, and the cell it leaves goes back to 0.
		assertEquals(0, cell(1, 1));
		assertEquals(100, cell(1, 2));
	}

	@Test
	public void walkingOntoABonusRaisesPowerOrBombsAndSavesIt()
	{
		play();
		// mapBonus is indexed by cell: 9 raises power, 10 raises the bomb count, and a bonus is
		// cleared once taken.
		gv.mtrx.mapBonus[2][1] = 9;
		gv.mtrx.mapBonus[1][2] = 10;
		walk(2, 1);
		assertEquals(2, gv.app.power);
		assertEquals(2, prefs().getInt("power", 0));
		walk(1, 1);
		walk(1, 2);
		assertEquals(2, gv.app.bomb_number);
		assertEquals(2, prefs().getInt("bomb_number", 0));
		assertEquals(2, gv.mtrx.player.bombs.size());
		assertEquals(0, gv.mtrx.mapBonus[2][1]);
		assertEquals(0, gv.mtrx.mapBonus[1][2]);
	}

	@Test
	public void progressSurvivesARestart()
	{
		play();
		gv.mtrx.mapBonus[2][1] = 9;
		walk(2, 1);
		activity.finish();
		// The in-memory power is reset before relaunch, so a 2 can only come from saved
		// preferences.
		gv.app.power = 1;
		launch();
		assertEquals(2, gv.app.power);
	}

	@Test
	public void testModeCopiesTheLoadedLevelIntoTheTileEditor() throws IOException
	{
		GameApp.TEST = true;
		try
		{
			play();
		}
		finally
		{
			// TEST is static, so it is reset in finally to keep other tests in normal mode.
			GameApp.TEST = false;
		}
		// Each file line is a map row of comma-separated values, compared as maps[x][y].
		Scanner sc = new Scanner(activity.getAssets().open("maps/map1.txt"));
		for (int y = 0; sc.hasNextLine(); y++)
		{
			String[] row = sc.nextLine().split(",");
			for (int x = 0; x < row.length; x++)
				assertEquals(Integer.parseInt(row[x]), gv.edtTile.maps[x][y]);
		}
	}

	@Test
	public void tileEditorSetsTheTouchedCellAndSkipsTouchesOffTheMap()
	{
		play();
		TileEditor.ID = 2;
		gv.edtTile.touch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		put(gv.mtrx.player, 10, 10);
		gv.edtTile.touch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 48 * GameView.RATEW, 48 * GameView.RATEH, 0));
		// ID is static and is reset so later tests don't paint cells.
		TileEditor.ID = 0;
		assertEquals(2, cell(4, 6));
		assertEquals(2, gv.edtTile.maps[4][6]);
	}
}
