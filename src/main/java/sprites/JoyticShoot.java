/*
 * Shoot-stick sprite of 32 by 32 units, kept 16 units in from the far horizontal edge, at the move
 * stick's height.
 */
package sprites;

import ha.gapps.game.badbomb.GameView;

public class JoyticShoot extends JoyticSprite {

	public JoyticShoot(GameView gv) {
		super(gv);
		path = "shoot.png";
		texture();
		w = 32;
		h = 32;
	}
	@Override
	public void update() {
		x = gv.xCamera/gv.RATEW + gv.width/gv.RATEW - 16;
		y = gv.yCamera/gv.RATEH + 16;
	}

}
