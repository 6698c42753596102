/*
 * Enemy that breaks walls. When canMove meets a cell valued 1, it clears the neighbouring tile in
 * its current direction. That move is still refused for this call.
 */
package sprites;

import ha.gapps.game.badbomb.GameSetting;
import ha.gapps.game.badbomb.GameView;

public class Enemy7 extends Enemy {
	private boolean lock;
	private long t_lock;
	public Enemy7(GameView gv) {
		super(gv);
		path = "enemy7.png";
		texture();
	}
	@Override
	protected void thinkMoveSt() {
		super.thinkMoveSt();
	}
	@Override
	public void update() {
		super.update();
		if(lock && System.currentTimeMillis()-t_lock >= 1000){
			lock = false;
		}
	}
	@Override
	protected void thinkMove() {
		super.thinkMove();
	}
	@Override
	protected boolean canMove(int tileX, int tileY) {
		if(tileY >= 0 && tileY < GameSetting.HEIGHT_BY_GRID
				&& tileX >= 0 && tileX < GameSetting.WIDTH_BY_GRID){
			int m = gv.mtrx.map[tileX][tileY];
			// The wall is cleared, but this check still returns false, so passing waits for a
			// later call.
			if(m == 1)
				breakWall();
			if(m == 0 || m == 100){
				return true;
			}
		}
		return false;
	}
	// clears the map cell next to this enemy in its moving direction
	private void breakWall() {
		// xT counts 4 pixels per unit, plus half a 32-pixel tile, gives the centre. For example,
		// xT 7 gives 44, which is tile 1.
		float TX = xT*4+16;
		float TY = yT*4+16;
		int tileX,tileY;
		tileX = (int)(TX/32);
		tileY = (int)(TY/32);
		// Only the tile adjacent in drct is cleared; other directions change nothing.
		switch (drct) {
		case RIGHT:gv.mtrx.setMap(tileX+1, tileY, 0);break;
		case LEFT:gv.mtrx.setMap(tileX-1, tileY, 0);break;
		case DOWN:gv.mtrx.setMap(tileX, tileY+1, 0);break;
		case UP:gv.mtrx.setMap(tileX, tileY-1, 0);break;
		}
	}
}
