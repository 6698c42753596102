/*
 * Shows the top image over a black backdrop, and its button opens level selection through
 * gv.level(). Each update places the widgets again from the current screen width divided by RATEW,
 * and the backdrop's width is stretched to cover it.
 */
package screens;

import ha.gapps.game.badbomb.GameView;

import sprites.GameButton;
import sprites.GameObject;

public class TopScreen extends Screen {
	private GameObject gobBlack,gob;
	private GameButton btGame;
	

	public TopScreen(final GameView gv) {
		super(gv);
		gobBlack= new GameObject(this,"scr_black.png",60, 40, 120, 80);
		gob = new GameObject(this,"scr_top.png",60, 40, 120, 80);
		btGame = new GameButton(this,"top_play.png",105,40, 25, 25,
				new GameButton.OnClickListener(){
					@Override
					public void onClick() {
						gv.level();
					}});
		
	}

	@Override
	public void update() {
		super.update();
		btGame.xo=GameView.width/GameView.RATEW-12.5f;
		gob.xo=GameView.width/GameView.RATEW/2;
		gobBlack.xo=GameView.width/GameView.RATEW/2;
		gobBlack.ww=GameView.width/GameView.RATEW;
		
	}
	
	
	
	
}
