/*
 * A faster enemy, ticking every 40 ms, that treats yframe 1 (set by exp()) as dead and removes
 * itself on a later tick.
 */
package sprites;

import ha.gapps.game.badbomb.GameView;

public class Enemy1 extends Enemy {

	public Enemy1(GameView gv) {
		super(gv);
		path = "enemy1.png";
		texture();
		tupdate = 40;
	}
	
	@Override
	public void update() {
		if (System.currentTimeMillis() - lastTick > tupdate) {
			if (yframe == 1) {
				gv.mtrx.enemies[id - 1] = null;
			} else {
				thinkMove();
				move();
			}			
			lastTick = System.currentTimeMillis();
		}
	}

}
