/*
 * Runs the game on a GL surface: a status code picks live play or one of the top, level-select,
 * pause, win and lose screens. On each frame it applies the latest tap to the current screen,
 * steps the map, camera, HUD and joystick during play, and draws everything as textured quads.
 * Sprite groups first count their quads with index(), then write them with forRender() into the
 * shared static vertex, UV and index arrays, then draw with render(). This class owns the shader
 * program, the direct buffers and the camera matrix, and touch() hands taps to onDrawFrame through
 * an atomic slot.
 */
package ha.gapps.game.badbomb;

import alvavik.Joytic;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.view.MotionEvent;

import core.GameViewCore;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import resources.ResourceManager;

import screens.LevelScreen;
import screens.LoseScreen;
import screens.PauseScreen;
import screens.Screen;
import screens.TopScreen;
import screens.WinScreen;

import sprites.GroupSprite;

import tiles.TileEditor;

import utilities.ResHandler;

public class GameView extends GameViewCore implements GLSurfaceView.Renderer
{
	public static int		width, height;
	/**
	 * Pixels per game unit. The view spans 120 × 80 units, so at 800 × 480 RATEW is about 6.667
	 * and RATEH is 6; RATE copies RATEW.
	 */
	public static float		RATEW, RATEH, RATE;
	/**
	 * Shared quad data: 12 position floats, 8 UV floats and 6 indices per quad, written at each
	 * sprite's quad index and replaced with larger arrays in onDrawFrame.
	 */
	public static float[]	vertices	= new float[0];
	public static float[]	uvs			= new float[0];
	public static short[]	indices		= new short[0];
	public GameApp			app;
	public Joytic			joytic;
	public ResourceManager	resMng;
	public TileEditor		edtTile;
	public List<Screen>		screens		= new ArrayList<Screen>();
	public GroupSprite		scrPlay;
	public MapGame			mtrx;
	public float			xCamera, yCamera;
	/**
	 * 100 top, 99 level select, 88 pause, 1 win, -1 lose and 0 play, as mapped in screen().
	 */
	public int				status		= 100;
	private Screen			scrTop, scrLevel, scrPause, scrWin, scrLose;
	/**
	 * maps counts the entries under assets/maps and bounds level_select; it stays 0 if the listing
	 * fails.
	 */
	private int				maps, program;
	/**
	 * Holds the latest tap not yet handled by onDrawFrame; a newer tap replaces an unhandled one.
	 */
	private final AtomicReference<MotionEvent>	tap	= new AtomicReference<MotionEvent>();
	private FloatBuffer		vb, ub;
	private float[]			mvp			= new float[16];

	public GameView(Context context)
	{
		super(context);
		app = (GameApp) context.getApplicationContext();
		app.load();
		resMng = new ResourceManager(this);
		edtTile = new TileEditor(this);
		joytic = new Joytic(this);
		scrPlay = new GroupSprite(this);
		scrTop = new TopScreen(this);
		scrLevel = new LevelScreen(this);
		scrPause = new PauseScreen(this);
		scrWin = new WinScreen(this);
		scrLose = new LoseScreen(this);
		try
		{
			maps = context.getAssets().list("maps").length;
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public void level()
	{
		status = 99;
	}

	public void nextLevel()
	{
		if (app.level_select < maps)
			app.level_select++;
	}

	public void backLevel()
	{
		if (app.level_select > 1)
			app.level_select--;
	}

	public void play()
	{
		// Clamps a selection past the last map: level_select 3 with two maps plays map 2.
		if (app.level_select > maps)
			app.level_select = maps;
		// The map object is built once and then reloaded on every play.
		if (mtrx == null)
			mtrx = new MapGame(this);
		mtrx.load();
		status = 0;
	}

	public void resume()
	{
		status = 0;
	}

	public void win()
	{
		status = 1;
	}

	public void lose()
	{
		status = -1;
	}

	/**
	 * Status 0 (play) has no overlay screen, so only the game layers draw.
	 */
	Screen screen()
	{
		switch (status)
		{
		case 100:
			return scrTop;
		case 99:
			return scrLevel;
		case 88:
			return scrPause;
		case 1:
			return scrWin;
		case -1:
			return scrLose;
		default:
			return null;
		}
	}

	/**
	 * During play, raw events go straight to the joystick. Elsewhere only finger-up is kept,
	 * copied with obtain because the caller may reuse the event.
	 */
	public void touch(MotionEvent e)
	{
		if (status == 0)
			joytic.touch(e);
		else if (e.getAction() == MotionEvent.ACTION_UP)
			tap.set(MotionEvent.obtain(e));
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		// Textures are loaded again for the joystick, HUD, screens and the map (if play has
		// started), because a new surface brings a new GL context.
		ResHandler.ctx = getContext();
		ResHandler.TextureAsset(getContext());
		program = GLES20.glCreateProgram();
		GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER,
				"uniform mat4 m;attribute vec4 p;attribute vec2 t;varying vec2 v;void main(){gl_Position=m*p;v=t;}"));
		GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER,
				"precision mediump float;uniform sampler2D s;varying vec2 v;void main(){gl_FragColor=texture2D(s,v);}"));
		GLES20.glLinkProgram(program);
		GLES20.glEnable(GLES20.GL_BLEND);
		GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		joytic.texture();
		scrPlay.texture();
		for (int i = 0; i < screens.size(); i++)
			screens.get(i).texture();
		if (mtrx != null)
			mtrx.texture();
	}

	private int shader(int type, String code)
	{
		int s = GLES20.glCreateShader(type);
		GLES20.glShaderSource(s, code);
		GLES20.glCompileShader(s);
		return s;
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int w, int h)
	{
		width = w;
		height = h;
		RATEW = w / 120f;
		RATEH = h / 80f;
		RATE = RATEW;
		GLES20.glViewport(0, 0, w, h);
	}

	@Override
	public void onDrawFrame(GL10 gl)
	{
		Screen scr = screen();
		// Taken and cleared before any update, so each tap is acted on once, on the rendering
		// thread.
		MotionEvent t = tap.getAndSet(null);
		if (t != null && scr != null)
			scr.touch(t);
		if (status == 0)
		{
			mtrx.update();
			mtrx.syncXY();
			// Centres the camera on the player: x = 60 at 800 px wide gives 60 × 6.667 − 400 = 0.
			xCamera = mtrx.player.x * RATEW - width / 2;
			yCamera = mtrx.player.y * RATEH - height / 2;
			scrPlay.update();
			joytic.update();
		}
		// Read again, because the tap or the map update may have changed status.
		scr = screen();
		if (scr != null)
			scr.update();
		// Pause (88) still draws the frozen game beneath the pause screen.
		boolean game = status == 0 || status == 88;
		// Counts quads by chaining index() calls: each is handed the running total (map, then HUD,
		// then joystick, then the overlay), so quad numbers don't overlap.
		int n = game ? joytic.index(scrPlay.index(mtrx.index(0))) : 0;
		if (scr != null)
			n = scr.index(n);
		// Only grows: 12 floats × 4 bytes = 48 bytes per quad for positions and 32 for UVs. A
		// smaller n reuses the larger buffers.
		if (vb == null || vb.capacity() < n * 12)
		{
			vertices = new float[n * 12];
			uvs = new float[n * 8];
			indices = new short[n * 6];
			vb = ByteBuffer.allocateDirect(n * 48).order(ByteOrder.nativeOrder()).asFloatBuffer();
			ub = ByteBuffer.allocateDirect(n * 32).order(ByteOrder.nativeOrder()).asFloatBuffer();
		}
		if (game)
		{
			mtrx.forRender();
			scrPlay.forRender();
			joytic.forRender();
		}
		if (scr != null)
			scr.forRender();
		// Copies only this frame's n quads, then rewinds so the GL pointer starts at the first
		// float.
		vb.put(vertices, 0, n * 12).position(0);
		ub.put(uvs, 0, n * 8).position(0);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		GLES20.glUseProgram(program);
		// Orthographic projection in pixels, shifted by the camera, with y pointing up.
		Matrix.orthoM(mvp, 0, xCamera, xCamera + width, yCamera, yCamera + height, -1, 1);
		GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "m"), 1, false, mvp, 0);
		attrib("p", 3, vb);
		attrib("t", 2, ub);
		if (game)
		{
			// Game first and overlay last, so screens draw on top; the alpha blending set in
			// onSurfaceCreated mixes the layers.
			mtrx.render();
			scrPlay.render();
			joytic.render();
		}
		if (scr != null)
			scr.render();
	}

	/**
	 * Points a shader attribute at a tightly packed (stride 0) client-side float buffer.
	 */
	private void attrib(String name, int size, FloatBuffer b)
	{
		int a = GLES20.glGetAttribLocation(program, name);
		GLES20.glEnableVertexAttribArray(a);
		GLES20.glVertexAttribPointer(a, size, GLES20.GL_FLOAT, false, 0, b);
	}
}
