/*
 * Sprite whose update does nothing, keeping the state construction gives it.
 */
package sprites;

import ha.gapps.game.badbomb.GameView;

public class JoyticSprite extends Sprite {

	public JoyticSprite(GameView gv) {
		super(gv);
	}
	@Override
	public void update() {}
	
}
