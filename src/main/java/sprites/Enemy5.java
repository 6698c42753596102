/*
 * Enemy that chases the player like a hunter and needs more damage. It is destroyed only once
 * yframe reaches 2, so repeated hits are required. A one-second lock spaces those hits.
 */
package sprites;

import ha.gapps.game.badbomb.GameView;

public class Enemy5 extends Enemy {
	private boolean lock;
	private long t_lock;
	public Enemy5(GameView gv) {
		super(gv);
		path = "enemy5.png";
		texture();
		tupdate = 40;
		textureV = 3;
	}
	@Override
	protected void exp() {
		if(!lock){
			t_lock = System.currentTimeMillis();
			lock = true;
			yframe++;
			// yframe rises by one per accepted hit, so reaching 2 needs hits at least a second
			// apart.
			if(yframe>=2){
				gv.mtrx.enemiesNum--;
				if(gv.mtrx.enemiesNum <=0){
					gv.win();
					gv.app.level_select++;
					// The stored level only grows, so replaying an earlier stage never lowers
					// saved progress.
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
	private boolean needSearch = true;
	@Override
	protected void thinkMoveSt() {
		// Clearing needSearch makes the following thinkMove use the base choice once before
		// chasing resumes.
		needSearch = false;
		super.thinkMoveSt();
	}
	@Override
	protected void thinkMove() {
		if(needSearch){
			if(x == gv.mtrx.player.x){
				if( y<gv.mtrx.player.y)
					drct = DOWN;
				else
					drct = UP;
			}else
			if(gv.mtrx.player.y == y){
				if(x< gv.mtrx.player.x)
					drct = RIGHT;
				else
					drct = LEFT;
			}else
				super.thinkMove();
		}else{
			super.thinkMove();
			needSearch = true;
		}
	}
}
