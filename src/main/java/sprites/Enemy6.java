/*
 * Enemy that can also walk through map cells valued 1. Its overridden edge updates write -id only
 * into empty cells and reset only negative cells. This lets it cross type-1 cells without
 * overwriting them.
 */
package sprites;

import ha.gapps.game.badbomb.GameSetting;
import ha.gapps.game.badbomb.GameView;

public class Enemy6 extends Enemy {
	private boolean lock;
	private long t_lock;
	public Enemy6(GameView gv) {
		super(gv);
		path = "enemy6.png";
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
		// Tiles outside the grid are always blocked, whatever the map holds.
		if(tileY >= 0 && tileY < GameSetting.HEIGHT_BY_GRID
				&& tileX >= 0 && tileX < GameSetting.WIDTH_BY_GRID){
			int m = gv.mtrx.map[tileX][tileY];
			// this enemy can also pass through cells of type 1
			if(m == 0 || m == 100 || m ==1)
				return true;
		}
		return false;
	}
	@Override
	protected void clearU() {
		for (int i = 0; i < wT; i++) {
			// The cell at the new leading edge is marked -id only if empty, so a type-1 cell keeps
			// its value.
			if(gv.mtrx.map[xT + i ][yT] == 0)
				gv.mtrx.map[xT + i ][yT] = -id;
			// The trailing row just left is zeroed only when it holds a negative marker, never
			// when it holds 1.
			if(gv.mtrx.map[xT + i ][yT + hT]<0)
				gv.mtrx.map[xT + i ][yT + hT] = 0;
		}
	}
	@Override
	protected void clearD() {
		for (int i = 0; i < wT; i++) {
			if(gv.mtrx.map[xT + i ][yT - 1 ]<0)
				gv.mtrx.map[xT + i ][yT - 1] = 0;
			if(gv.mtrx.map[xT + i ][yT + hT - 1]==0)
				gv.mtrx.map[xT + i ][yT + hT - 1] = -id;
		}
	}
	@Override
	protected void clearR() {
		for (int i = 0; i < hT; i++) {
			// The same guard holds horizontally: an empty cell becomes -id, and a negative cell at
			// xT-1 becomes 0.
			if( gv.mtrx.map[xT + wT - 1][yT + i]==0)
				gv.mtrx.map[xT + wT - 1][yT + i]= -id;
			if(gv.mtrx.map[xT - 1][yT + i]<0)
				gv.mtrx.map[xT - 1][yT + i]= 0;
		}
	}
	@Override
	protected void clearL() {
		for (int i = 0; i < hT; i++) {
			// Moving left, column xT gains the marker and column xT+wT loses it.
			if( gv.mtrx.map[xT][yT + i]==0)
				gv.mtrx.map[xT][yT + i]= -id;
			if(gv.mtrx.map[xT + wT][yT + i]<0)
				gv.mtrx.map[xT + wT][yT + i]= 0;
		}
	}
}
