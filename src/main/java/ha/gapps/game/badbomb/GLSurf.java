/*
 * Hosts an OpenGL ES 2.0 surface whose GameView renderer draws frames and receives every touch
 * event.
 */
package ha.gapps.game.badbomb;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

public class GLSurf extends GLSurfaceView
{
	public GameView	mRenderer;

	public GLSurf(Context context)
	{
		super(context);
		// Must come before setRenderer, which fixes the client version.
		setEGLContextClientVersion(2);
		mRenderer = new GameView(context);
		setRenderer(mRenderer);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e)
	{
		mRenderer.touch(e);
		return true;
	}
}
