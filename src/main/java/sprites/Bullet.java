/*
 * Moves a projectile across the pixel map one cell at a time in direction drct. It stops at the
 * grid edge or on the first cell holding 1 or 2, and hurts the player on a cell holding 100.
 * status stays true while it flies; update runs crashMap then expTank twice, so the projectile
 * advances two cells per call.
 */
package sprites;

import ha.gapps.game.badbomb.GameSetting;
import ha.gapps.game.badbomb.GameView;

public class Bullet extends Sprite {

	public boolean status;
	
	public Bullet(GameView gv) {
		super(gv);
	}

	public void update() {
		for (int i = 0; i < 2; i ++) {
			if (status) {
				crashMap();
				expTank();
			}
		}
	}
	
	protected void crashMap() {
		// An off-grid step is undone so that xT and yT stay valid indexes for the map read below.
		switch (drct) {
		case Enemy.RIGHT:
			xT++;
			if (xT >= GameSetting.WIDTH_BY_GRID) {
				xT--;
				status = false;
				return;
			}
			
			break;
		case Enemy.LEFT:
			xT--;
			if (xT < 0) {
				xT++;
				status = false;
				return;
			}
			break;
		case Enemy.DOWN:
			yT++;
			if (yT >= GameSetting.HEIGHT_BY_GRID) {
				yT--;
				status = false;
				return;
			}
			break;
		case Enemy.UP:
			yT--;
			if (yT < 0) {
				yT++;
				status = false;
				return;
			}
			break;
		default:
			break;
		}
		
		int mp = gv.mtrx.map[xT][yT];
		switch (mp) {
		case 1:
			gv.mtrx.map[xT][yT] = 0;
			gv.mtrx.redraw(xT, yT);
			// a horizontal shot clears a vertical strip of bricks, a vertical shot a horizontal one
			switch (drct) {
			case Enemy.RIGHT:
				// Clears four cells, at offsets -2 to 1, across the direction of travel.
				for (int i = -2; i <= 1; i++) {
					if (gv.mtrx.map[xT][yT + i] == 1) {
						gv.mtrx.map[xT][yT + i] = 0;
						gv.mtrx.redraw(xT, yT + i);
					}
				}
				break;
			case Enemy.LEFT:
				for (int i = -2; i <= 1; i++) {
					if (gv.mtrx.map[xT][yT + i] == 1) {
						gv.mtrx.map[xT][yT + i] = 0;
						gv.mtrx.redraw(xT, yT + i);
					}
				}
				break;
			case Enemy.DOWN:
				for (int i = -2; i <= 1; i++) {
					if (gv.mtrx.map[xT + i][yT] == 1) {
						gv.mtrx.map[xT + i][yT] = 0;
						gv.mtrx.redraw(xT + i, yT);
					}
				}
				break;
			case Enemy.UP:
				for (int i = -2; i <= 1; i++) {
					if (gv.mtrx.map[xT + i][yT] == 1) {
						gv.mtrx.map[xT + i][yT] = 0;
						gv.mtrx.redraw(xT + i, yT);
					}
				}
				break;
			default:
				break;
			}
			status = false;
			break;
		case 2:
			status = false;
			break;
		case 6:
			// Rounds down to the 8-pixel tile (x 21 gives 16) and redraws that whole tile before
			// setting the view's status to -1.
			int posx = (xT/8) * 8;
			int posy = (yT/8) * 8;
			for (int x = 0; x < 8; x++) {
				for (int y = 0; y < 8; y++) {
					gv.mtrx.redraw(posx + x, posy + y);
				}
			}
			gv.status = -1;
			break;
		default:
			break;
		}
	}
	
	protected void expTank() {
		int exp = gv.mtrx.map[xT][yT];
		if (exp == 100) {
			gv.mtrx.player.exp();
			status = false;
		}
	}

}
