/*
 * Shows the lose image over a stretched black backdrop, with a button whose click calls gv.play().
 * Each update centres the image and backdrop and pins the button 12.5 units from the right edge in
 * width-over-RATEW units.
 */
package screens;

import ha.gapps.game.badbomb.GameView;

import sprites.GameButton;
import sprites.GameObject;

public class LoseScreen extends Screen {
	private final GameObject gob,gobBlack;
	private final GameButton btPlay;
	

	public LoseScreen(final GameView gv) {
		super(gv);
		gobBlack= new GameObject(this,"scr_black.png",60, 40, 120, 80);
		gob = new GameObject(this,"scr_lose.png",60, 40, 120, 80);
		btPlay = new GameButton(this,"top_play.png",105,40, 25, 25,
				new GameButton.OnClickListener(){
					@Override
					public void onClick() {
						gv.play();
					}});
		
	}

	@Override
	public void update() {
		super.update();
		gob.xo=GameView.width/GameView.RATEW/2;
		btPlay.xo=GameView.width/GameView.RATEW-12.5f;
		gobBlack.xo=GameView.width/GameView.RATEW/2;
		gobBlack.ww=GameView.width/GameView.RATEW;
	}

	
	
}
