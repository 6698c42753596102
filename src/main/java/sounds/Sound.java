/*
 * Plays the game's audio on two channels: a SoundPool preloaded with every raw resource for short
 * effects, and one MediaPlayer for a track that may loop. INIT must run before PLAY(int), and MAIN
 * before PLAY() or STOP(), because those read the map and the player that the earlier calls fill.
 */
package sounds;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import ha.gapps.game.badbomb.GameApp;
import ha.gapps.game.badbomb.R;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class Sound {
	private static MediaPlayer mPlayer;
	private static SoundPool soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
	/**
	 * Maps a raw resource id to the id that SoundPool returned when loading it.
	 */
	private static Map<Integer, Integer> soundIds = new HashMap<Integer, Integer>();
	
	public static void INIT() {
		String pkgname = GameApp.CTX.getPackageName();
		Field[] fields = R.raw.class.getFields();
		int length = fields.length;
		for (int i = 0; i < length; i++) {
			Field f = fields[i];
			if (f.getType().getName().equals("int")) {
				String fName = f.getName();
				int key = GameApp.CTX.getResources().getIdentifier(fName, "raw", pkgname);
				int value = soundPool.load(GameApp.CTX, key, 1);	
				soundIds.put(key, value);
			}
		}
	}
	
	public static void MAIN(Context c, int id, boolean looping) {
		mPlayer = MediaPlayer.create(c, id);
		mPlayer.setLooping(looping);
	}
	
	public static void PLAY() {
		if (!mPlayer.isPlaying()) {
			mPlayer.start();
		}
	}
	
	/**
	 * Pauses rather than stops, so a later PLAY() resumes from the same position.
	 */
	public static void STOP() {
		if (mPlayer.isPlaying()) {
			mPlayer.pause();
		}
	}
	
	public static void PLAY(int id) {
		int soundId = soundIds.get(id);
		soundPool.play(soundId, 1, 1, 1, 0, 1);
	}
}
