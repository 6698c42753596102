/*
 * Keeps game progress in application-wide fields, loading it from and saving it to private shared
 * preferences.
 */
package ha.gapps.game.badbomb;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import sounds.Sound;

public class GameApp extends Application
{
	public int				level, score;
	public byte				power, bomb_number;
	public byte				mode;
	public int[][]			mtrx;
	public int				w, h;
	public int				level_select;
	public static Context	CTX;
	public static boolean	TEST;
	public String			hotgameid;
	private SharedPreferences prefs=null;

	@Override
	public void onCreate()
	{
		super.onCreate();
		// Static, so any class can read the application context once onCreate has run.
		CTX = getApplicationContext();
		Sound.INIT();
	}

	public void save()
	{
		// prefs is assigned only in load, so load must run before save.
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("level", level);
		editor.putInt("score", score);
		editor.putInt("power", power);
		editor.putInt("bomb_number", bomb_number);
		editor.putString("hotgameid", hotgameid);
		editor.commit();
	}

	public void load()
	{
		prefs = getSharedPreferences("matrix.world.bomber_anonymous", Context.MODE_PRIVATE);
		
		level = prefs.getInt("level", 1);
		// level_select starts at the saved level on every load.
		level_select = level;
		score = prefs.getInt("score", 0);
		// Byte fields are stored as ints and narrowed back here. The defaults are level 1, score
		// 0, power 1 and one bomb.
		power = (byte) prefs.getInt("power", 1);
		bomb_number = (byte) prefs.getInt("bomb_number", 1);
		hotgameid = prefs.getString("hotgameid", null);
	}
}
