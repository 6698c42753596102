/*
 * Base sprite with position, size, angle and bitmap fields, plus empty reset, update, draw and
 * touch hooks for subclasses to override.
 */
package core.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import core.GameCore;

import ha.gapps.game.badbomb.GameView;

public class Sprite extends GameCore
{

	public Rect	dst	= new Rect();
	public Rect	src;
	public float x, y;
	public float	w, h;
	public float	angle;
	public Bitmap	bmp;
	public Sprite(GameView gv){super(gv);}

	public void reset()
	{
	}

	public void update()
	{
	}

	public void draw(Canvas cbmp)
	{
	}

	public boolean onTouchEvent(MotionEvent e)
	{
		// Returning false reports the touch as not handled.
		return false;
	}
}
