/*
 * Turns raw multi-touch events into two pieces of shared state that other code reads: the
 * direction byte move and the shoot flag. The screen is split at half its width: a touch on the
 * left steers and a touch on the right shoots. Steering compares the touch with the on-screen
 * stick position, which is held in jtMove and scaled by GameView.RATEW and RATEH. Counting,
 * indexing, texturing, updating and drawing are passed on to the move sprite and then the shoot
 * sprite, always in that order.
 */
package alvavik;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.view.MotionEvent;

import ha.gapps.game.badbomb.GameView;

import sprites.JoticMove;
import sprites.JoyticShoot;

public class Joytic {
	public static final byte UP=3;
	public static final byte DOWN=2;
	public static final int LEFT=1;
	public static final int RIGHT=0;
	/**
	 * Holds UP, DOWN, LEFT or RIGHT while a steering touch is down, and -1 when no steering touch
	 * is down.
	 */
	public byte move=-1;
	public boolean shoot;
	
	private JoticMove jtMove;
	private JoyticShoot jtShoot;


	private Paint pa = new Paint();
	private GameView gv;
	private Bitmap bmShoot;

	private Bitmap bmMove;

	public Joytic(GameView gv){
		pa.setColor(Color.BLUE);
		pa.setStyle(Style.STROKE);
		this.gv = gv;
		jtMove= new JoticMove(gv);
		jtShoot= new JoyticShoot(gv);
		
	}
	
	/**
	 * Coordinates of the first two pointers. x1 stays -1 when only one pointer is present.
	 */
	private float x,x1,y, y1;
	/**
	 * Touches on the left half of the screen steer the movement,
	 * touches on the right half shoot.
	 * @param ev
	 * @return*/
	public boolean touch(MotionEvent ev) {
		int count=0;
		x=0;
		y=-1;
		x1=-1;
		y1=-1;
		count=ev.getPointerCount();
		if (count>1){
			x=ev.getX(0);
			y=ev.getY(0);
			x1=ev.getX(1);
			y1=ev.getY(1);
		}else{
			x=ev.getX();
			y=ev.getY();
			x1=-1;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			if (x<GameView.width/2){
				controllMoving(x,y);
			}else shoot=true;
			break;
		// While fingers move, every pointer present is classified again, so one finger can steer
		// while the other keeps shoot set.
		case MotionEvent.ACTION_MOVE:
			if (x<GameView.width/2){
				controllMoving(x,y);
			}else shoot=true;
			if (count>1){
				if (x1<GameView.width/2){
					controllMoving(x1,y1);
				}else shoot=true;
			}
			break;
		// The pointer that was lifted is not looked up: the side is chosen from the first
		// pointer's x, and that side's state is cleared.
		case MotionEvent.ACTION_POINTER_UP:
			if (x<GameView.width/2)move=-1;
			else shoot=false;
			break;
		// The last finger has lifted, so both the direction and the shoot flag are reset.
		case MotionEvent.ACTION_UP:
			shoot=false;
			move=-1;
			break;
		case MotionEvent.ACTION_POINTER_2_DOWN:
			if (x1>GameView.width/2)shoot=true;
			else controllMoving(x1,y1);
			break;
		case MotionEvent.ACTION_POINTER_2_UP:
			if (x1>GameView.width/2)shoot=false;
			else move=-1;
			break;
		}

		return true;
	}

	/**
	 * Picks the larger of the two offsets from the scaled stick centre; a tie goes to the vertical
	 * branch. Example: RATEW=RATEH=2, xT=yT=50, height 480, touch at (300,400) gives xdistance 200
	 * and ydistance -20, so the result is RIGHT.
	 */
	private void controllMoving(float x, float y){

		float xdistance, ydistance;
		xdistance = x - jtMove.xT * GameView.RATEW;
		// The offset is measured from the bottom edge. It is negative when the touch is nearer the
		// bottom than the stick's scaled yT, and that case yields UP.
		ydistance = GameView.height - y - jtMove.yT * GameView.RATEH;
		if (Math.abs(xdistance) > Math.abs(ydistance)) {
			if (xdistance > 0)
				move = RIGHT;
			else 
				move= LEFT;
		}
		else {
			if (ydistance < 0) {
				move= UP;
			}
			else 
				move = DOWN;
		}
	}
	public int getCount() {
		return jtMove.getCount()+jtShoot.getCount();
	}

	/**
	 * Chains the index through both sprites, adding one before the shoot sprite and once more on
	 * return. For example, if jtMove returns 5, jtShoot receives 6, and the caller gets one more
	 * than jtShoot's result.
	 */
	public int index(int i) {
		i=jtMove.index(i);
		i=jtShoot.index(++i);
		return ++i;
	}

	public void forRender() {
		jtMove.forRender();
		jtShoot.forRender();
	}

	public void render() {
		jtMove.render();
		jtShoot.render();
	}

	public void texture() {
		jtMove.texture();
		jtShoot.texture();
	}

	public void update() {
		jtMove.update();
		jtShoot.update();
	}

}
