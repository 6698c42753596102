/*
 * Enemy that dies on its second hit. Each hit moves it one sprite row down and locks out further
 * hits until update sees that a second has passed.
 */
package sprites;

import ha.gapps.game.badbomb.GameView;

public class Enemy3 extends Enemy{
	private boolean lock;
	private long t_lock;
	public Enemy3(GameView gv) {
		super(gv);
		path = "enemy3.png";
		texture();
		textureV = 3;
		tupdate = 40;
	}
	@Override
	protected void exp() {
		if(!lock){
			t_lock = System.currentTimeMillis();
			lock = true;
			yframe++;
			// Killing the last enemy wins the level and raises the saved level only when the newly
			// unlocked one is higher.
			if(yframe>=2){
				gv.mtrx.enemiesNum--;
				if(gv.mtrx.enemiesNum <=0){
					gv.win();
					gv.app.level_select++;
					if(gv.app.level < gv.app.level_select){
						gv.app.level = gv.app.level_select;
						gv.app.save();
					}
				}
				tupdate = 1000;
				destroy();
			}
		}
	}
	@Override
	public void update() {
		super.update();
		if(lock && System.currentTimeMillis()-t_lock >= 1000){
			lock = false;
		}
	}
}
