/*
 * Base screen: a sprite group that registers itself in the game view's screens and passes touches
 * to its buttons.
 */
package screens;

import android.view.MotionEvent;

import ha.gapps.game.badbomb.GameView;

import sprites.GameButton;
import sprites.GroupSprite;
import sprites.Sprite;

public class Screen extends GroupSprite {

	public Screen(GameView gv) {
		super(gv);
		gv.screens.add(this);
	}
	/**
	 * <b>sự kiện cham màn hình thông qua các nút</b>
	 * @param ev
	 */
	public void touch(MotionEvent ev){
		float x,y;
		// Scales x to game units and flips y to count upward from the bottom edge; every button is
		// tested, not just the first hit.
		x=ev.getX()/GameView.RATEW;
		y=(GameView.height-ev.getY())/GameView.RATEH;
		
		Sprite t;
		for (int i=0;i<sprites.size();i++){
			t=sprites.get(i);
			
			if (t instanceof GameButton){
				((GameButton)t).isOnClick(x, y);
					
			}
		}
	}

}
