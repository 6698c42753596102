/*
 * Hosts the full-screen GL surface, forwards pause and resume to it, and routes the back button
 * through the renderer's status.
 */
package ha.gapps.game.badbomb;

import ads.AdmobAds;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class GameActivity extends Activity
{
	private GLSurf	glSurfaceView;
	public AdmobAds	admob;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// The window flags are set before setContentView so the surface opens full screen with no
		// title bar.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		glSurfaceView = new GLSurf(this);
		setContentView(glSurfaceView);

		admob = new AdmobAds(this);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		glSurfaceView.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		glSurfaceView.onResume();
	}

	@Override
	public void onBackPressed()
	{
		// Only status 100 closes the activity. From 0 the first press sets 88, and from -1 or 1 it
		// sets 99. A second press then sets 100, and a third exits.
		switch (glSurfaceView.mRenderer.status)
		{
		case -1:
		case 1:
			glSurfaceView.mRenderer.status = 99;
			break;
		case 100:
			super.onBackPressed();
			break;
		case 0:
			glSurfaceView.mRenderer.status = 88;
			break;
		default:
			glSurfaceView.mRenderer.status = 100;
			break;
		}
	}
}
