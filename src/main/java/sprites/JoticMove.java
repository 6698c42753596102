/*
 * Move-stick sprite of 32 by 32 units, kept 16 units in from the camera's origin corner each
 * frame.
 */
package sprites;

import ha.gapps.game.badbomb.GameView;

public class JoticMove extends JoyticSprite {

	public JoticMove(GameView gv) {
		super(gv);
		path = "move.png";
		texture();
		w = 32;
		h = 32;
		xT = 16;
		yT = 16;
	}
	@Override
	public void update() {
		x = gv.xCamera/gv.RATEW + xT;
		y = gv.yCamera/gv.RATEH + yT;
	}

}
