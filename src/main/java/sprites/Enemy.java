/*
 * Drives a wandering enemy that owns an 8x8 block of the shared map stamped with -id. Each update
 * waits tupdate ms, then either removes a dead enemy from enemies[id-1] or lets a live one maybe
 * turn and step one pixel. A blocked step is undone and a fresh direction picked. exp() counts the
 * kill, may finish the level, and marks the enemy DIE so a later update removes it.
 */
package sprites;

import android.graphics.Point;

import ha.gapps.game.badbomb.GameSetting;
import ha.gapps.game.badbomb.GameView;

import java.util.Random;

public class Enemy extends Sprite {
	public static final byte RIGHT = 0;
	public static final byte LEFT = 1;
	public static final byte DOWN = 2;
	public static final byte UP = 3;
	protected static final byte DIE = -1;
	protected byte status;
	
	long lastTick;
	Random random = new Random();
	int tupdate = 80;
	public Enemy(GameView gv) {
		super(gv);
		path = "enemy.png";
		textureU = 1;
		textureV = 2;
		w = h = 8;
		texture();
		hT = wT = 8;
		bmX = 5;
	}
	
	@Override
	public void update() {
		if (System.currentTimeMillis() - lastTick > tupdate) {
			if (status == DIE) {
				gv.mtrx.enemies[id - 1] = null;
			} else {
				thinkMove();
				move();
			}
			
			lastTick = System.currentTimeMillis();
		}
	}
	
	protected void thinkMove() {
		// Only 4 of 500 rolls, 0.8% per tick, pick a new direction; every other roll keeps the
		// current one.
		int d = random.nextInt(500);
		if (d < 4) {
			this.drct = d;
		}		
	}
	
	protected void thinkMoveSt() {
		int d = random.nextInt(4);
		if (d < 4) {
			this.drct = d;
		}		
	}
	
	/**
	 * Each move shifts one pixel and probes the new leading edge, plus an inner line for the
	 * player. It then calls the matching clear method, which restamps only the edges that changed.
	 */
	protected void moveD() {
		yT += 1;
		for (int i = 0; i < wT; i++) {
			if (gv.mtrx.map[xT + i][yT + hT - 4] == 100) {
				gv.mtrx.player.exp();
			} else if (!canMove(xT + i, yT + hT - 1)) {
				yT -= 1;
				thinkMoveSt();
				return;
			}
		}
		clearD();
	}

	/**
	 * Open cells are 0 or 100; anything else blocks, including other enemies' negative marks.
	 */
	protected boolean canMove(int x, int y) {
		if (y < 0 || y >= GameSetting.HEIGHT_BY_GRID || x < 0
				|| x >= GameSetting.WIDTH_BY_GRID) {
			return false;
		}
		if (gv.mtrx.map[x][y] == 0
				|| gv.mtrx.map[x][y] == 100) {
			return true;
		}
		return false;
	}

	protected boolean checkKillPlayer(int x, int y) {
		// Values 51 to 100 count as a hit on the player.
		if (gv.mtrx.map[x][y] > 50 && gv.mtrx.map[x][y] <= 100) {
			return true;
		} 
		return false;
	}

	protected void moveU() {
		yT -= 1;
		for (int i = 0; i < hT; i++) {
			if (checkKillPlayer(xT + i, yT + 3)) {
				gv.mtrx.player.exp();
			} else if (!canMove(xT + i, yT)) {
				yT += 1;
				thinkMoveSt();
				return;
			}
		}
		clearU();
	}

	protected void clearU() {
		for (int i = 0; i < wT; i++) {
			gv.mtrx.map[xT + i][yT] = -id;
			gv.mtrx.map[xT + i][yT + hT] = 0;
		}
	}

	protected void clearD() {
		for (int i = 0; i < wT; i++) {
			gv.mtrx.map[xT + i][yT - 1] = 0;
			gv.mtrx.map[xT + i][yT + hT - 1] = -id;
		}
	}
	
	/**
	 * After a right step from xT 10 to 11 with wT 8, column 18 takes -id and column 10 is zeroed,
	 * keeping the block exactly 8 wide.
	 */
	protected void clearR() {
		for (int i = 0; i < hT; i++) {
			gv.mtrx.map[xT + wT - 1][yT + i] = -id;
			gv.mtrx.map[xT - 1][yT + i] = 0;
		}
	}

	protected void clearL() {
		for (int i = 0; i < hT; i++) {
			gv.mtrx.map[xT][yT + i] = -id;
			gv.mtrx.map[xT + wT][yT + i] = 0;
		}
	}
	
	protected void moveR() {
		xT += 1;

		for (int i = 0; i < hT; i++) {
			if (checkKillPlayer(xT + wT - 4, yT + i)) {
				gv.mtrx.player.exp();
			} else if (!canMove(xT + wT - 1, yT + i)) {
				xT -= 1;
				thinkMoveSt();
				return;
			}
		}
		clearR();
	}

	protected void moveL() {
		xT -= 1;
		for (int i = 0; i < hT; i++) {
			if (checkKillPlayer(xT + 3, yT + i)) {
				gv.mtrx.player.exp();
			} else if (!canMove(xT, yT + i)) {
				xT += 1;
				thinkMoveSt();
				return;
			}
		}
		clearL();
	}

	protected void move() {
		switch (drct) {
		case RIGHT:
			moveR();
			break;
		case LEFT:
			moveL();
			break;
		case DOWN:
			moveD();
			break;
		case UP:
			moveU();
			break;
		default:
			break;
		}
	}

	/**
	 * Killing the last enemy wins, advances level_select, and saves it when it beats the stored
	 * level. Setting tupdate to 1000 shows the next texture row for about a second before update
	 * removes the enemy.
	 */
	protected void exp() {
		gv.mtrx.enemiesNum --;
		if (gv.mtrx.enemiesNum <= 0) {
			gv.win();
			gv.app.level_select ++;
			if (gv.app.level < gv.app.level_select) {
				gv.app.level = gv.app.level_select;
				gv.app.save();
			}
		}
		yframe ++;
		tupdate = 1000;
		destroy();
	}

	public void destroy() {
		for (int x = 0; x < wT; x ++) {
			for (int y = 0; y < hT; y ++) {
				gv.mtrx.map[xT + x][yT + y] = 0;
			}
		}
		status = DIE;
	}

	/**
	 * Does nothing until the view's matrix exists; otherwise it stamps the footprint at once.
	 */
	public void setStartPos(Point p) {
		if (gv.mtrx == null) {
			return;
		}
		xT = p.x;
		yT = p.y;
		for (int x = 0; x < wT; x ++) {
			for (int y = 0; y < hT; y ++) {
				gv.mtrx.map[xT + x][yT + y] = -id;
			}
		}
	}

	@Override
	public void syncXY() {
		super.syncXY();
		u = xframe;
		v = yframe;
	}

	public void draw(GameView gv) {
	}
	
}
