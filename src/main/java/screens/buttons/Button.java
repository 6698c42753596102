/*
 * A Sprite whose per-frame update does nothing, built from a GameView.
 */
package screens.buttons;

import ha.gapps.game.badbomb.GameView;

import sprites.Sprite;

public class Button extends Sprite {

	public Button(GameView gv) {
		super(gv);
	}
	
	@Override
	public void update() {
	}
	
}
