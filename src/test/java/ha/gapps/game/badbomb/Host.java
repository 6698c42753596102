package ha.gapps.game.badbomb;

import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public abstract class Host
{
	protected GameActivity	activity;
	protected GLSurf		surf;
	protected GameView		gv;

	protected void launch()
	{
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		surf = (GLSurf) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		gv = surf.mRenderer;
		gv.onSurfaceCreated(null, null);
		gv.onSurfaceChanged(null, 800, 480);
		frames(1);
	}

	protected void frames(int n)
	{
		for (int i = 0; i < n; i++)
		{
			gv.onDrawFrame(null);
			try
			{
				Thread.sleep(21);
			}
			catch (InterruptedException e)
			{
				throw new RuntimeException(e);
			}
		}
	}

	protected void touch(int action, float x, float y)
	{
		surf.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * GameView.RATEW, GameView.height - y * GameView.RATEH, 0));
	}

	protected void tap(float x, float y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}
}
