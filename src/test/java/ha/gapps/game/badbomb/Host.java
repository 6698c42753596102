/*
 * Base for the Robolectric game tests. It launches the activity, takes the renderer from its GL
 * surface and drives it by hand at 800 × 480. It sends touches in the game's 120 × 80 units and
 * reads or writes the map grid by cell.
 */
package ha.gapps.game.badbomb;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import screens.Screen;

import sounds.Sound;

import sprites.Player;
import sprites.Sprite;
import sprites.effects.TextGame;

@RunWith(RobolectricTestRunner.class)
public abstract class Host
{
	protected GameActivity	activity;
	protected GLSurf		surf;
	protected GameView		gv;

	protected SharedPreferences prefs()
	{
		return RuntimeEnvironment.getApplication().getSharedPreferences("matrix.world.bomber_anonymous", Context.MODE_PRIVATE);
	}

	/**
	 * Calls the surface callbacks itself with null GL objects, draws one frame, then clears the
	 * sound log so launch sounds don't count.
	 */
	protected void launch()
	{
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		surf = (GLSurf) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		gv = surf.mRenderer;
		gv.onSurfaceCreated(null, null);
		gv.onSurfaceChanged(null, 800, 480);
		frames(1);
		shadowOf(pool()).clearPlayed();
	}

	/**
	 * Top screen play button, then the level-select play button.
	 */
	protected void play()
	{
		launch();
		tap(107.5f, 40);
		tap(60, 40);
	}

	protected void frames(int n)
	{
		for (int i = 0; i < n; i++)
		{
			gv.onDrawFrame(null);
			try
			{
				// With 21 ms per frame, the 250-frame cap in until() is at least about 5.25 s of
				// real time.
				Thread.sleep(21);
			}
			catch (InterruptedException e)
			{
				throw new RuntimeException(e);
			}
		}
	}

	protected void until(BooleanSupplier done)
	{
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++)
			frames(1);
	}

	protected void touch(int action, float x, float y)
	{
		// Converts units to pixels and flips y, because game y grows upward: (60, 40) becomes
		// (400, 240) at 800 × 480.
		surf.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * GameView.RATEW, GameView.height - y * GameView.RATEH, 0));
	}

	protected void tap(float x, float y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	protected void walk(int cx, int cy)
	{
		Player p = gv.mtrx.player;
		// Steers from the joystick at (16,16), pushing 10 units horizontally until the x cell
		// matches, then vertically. It gives up after 60 frames if a wall or brick blocks the way.
		for (int i = 0; i < 60 && (p.xT != cx * 8 || p.yT != cy * 8); i++)
		{
			int dx = Integer.signum(cx * 8 - p.xT);
			touch(MotionEvent.ACTION_DOWN, 16 + 10 * dx, 16 + (dx == 0 ? 10 * Integer.signum(cy * 8 - p.yT) : 0));
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, 16, 16);
	}

	protected void bomb()
	{
		// Holds the right-half button for two frames so a frame sees it pressed.
		touch(MotionEvent.ACTION_DOWN, 100, 40);
		frames(2);
		touch(MotionEvent.ACTION_UP, 100, 40);
	}

	protected int cell(int cx, int cy)
	{
		// The map is indexed in units, 8 per cell, so this reads a cell's first unit.
		return gv.mtrx.map[cx * 8][cy * 8];
	}

	/**
	 * Fills all 8 × 8 units of a cell, so cell() and collision agree.
	 */
	protected void set(int cx, int cy, int value)
	{
		for (int x = 0; x < 8; x++)
			for (int y = 0; y < 8; y++)
				gv.mtrx.map[cx * 8 + x][cy * 8 + y] = value;
	}

	protected void put(Sprite s, int cx, int cy)
	{
		set(s.xT / 8, s.yT / 8, 0);
		s.xT = cx * 8;
		s.yT = cy * 8;
		set(cx, cy, -s.id);
	}

	protected String levelShown()
	{
		// Returns the first text sprite on the current screen, which holds the level label on
		// level select.
		for (Sprite s : ((Screen) gv.screen()).sprites)
			if (s instanceof TextGame)
				return ((TextGame) s).str;
		return null;
	}

	protected boolean played(int res)
	{
		return shadowOf(pool()).wasResourcePlayed(res);
	}

	private SoundPool pool()
	{
		try
		{
			// The sound pool is a private static field, read by reflection so Robolectric's shadow
			// can report played sounds.
			Field f = Sound.class.getDeclaredField("soundPool");
			f.setAccessible(true);
			return (SoundPool) f.get(null);
		}
		catch (ReflectiveOperationException e)
		{
			throw new RuntimeException(e);
		}
	}
}
