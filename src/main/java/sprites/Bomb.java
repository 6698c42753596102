/*
 * Runs one bomb on the shared pixel map through a status machine. In 1 it counts down once a
 * second while stamping its 8x8 footprint. In 2 it plays three 100 ms flame frames that hit
 * enemies, the player and other bombs. In 3 it clears the footprint and breaks bricks, and 0
 * leaves it inert. exp() starts the blast and fixes its reach through calcMaxMinRange. In status
 * 2, preForDraw builds BombExp pieces, and the render overrides draw those instead of the bomb's
 * own sprite.
 */
package sprites;

import android.graphics.Bitmap;

import ha.gapps.game.badbomb.GameSetting;
import ha.gapps.game.badbomb.GameView;
import ha.gapps.game.badbomb.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import sounds.Sound;

import sprites.bombs.BombExp;

public class Bomb extends Bullet {

	/**
	 * Pixel extent of the flame cross along row yT and column xT, as computed by calcMaxMinRange.
	 */
	private int xMax, xMin, yMax, yMin;
	public byte status;
	public int time;
	private int dxframe = 1;
	private long tdraw, tupdate;
	public static final byte TIME_EXP = 3;
	public static final byte OUTMAP = 127;
	public static final byte BONUS_EXP = 9;
	public static final byte BONUS_NUM = 10;
	List<BombExp> bombExp = new ArrayList<BombExp>();
	private int explosionFrameX, explosionFrameY;
	private Random random = new Random();
	
	Bitmap exp;
	public Bomb(GameView gv) {
		super(gv);
		exp = gv.resMng.getBitmap("bomb_exp.png");
		xframestep = 4;
		yframestep = 4;
		xframesize = exp.getWidth()/xframestep;
		yframesize = exp.getHeight()/yframestep;
		hT = wT = 8;
		id = 101;
		bmX = 1;
		bmY = 4;
		explosionFrameX = 8;
		explosionFrameY = 3;
		path = "bomb.png";
		textureU = 4;
		textureV = 1;
		texture();
		w = 8;
		h = 8;
	}
	
	/**
	 * While any footprint cell holds 100 or 500, those cells become 500 and the rest 200. Only
	 * once none do is the whole 8x8 block stamped with id (101), a value killPlayer does not treat
	 * as a hit.
	 */
	private void moveInBomb() {
		boolean outed = false;
		for (int x = 0; x < 8; x++) {
			for (int y = 0; y < 8; y++) {
				if (gv.mtrx.map[xT + x][yT + y] == 100 || gv.mtrx.map[xT + x][yT + y] == 500) {
					outed = true;
					gv.mtrx.map[xT + x][yT + y] = 500;
				} else {
					gv.mtrx.map[xT + x][yT + y] = 200;
				}
			}
		}
		if (!outed) {
			for (int x = 0; x < 8; x++) {
				for (int y = 0; y < 8; y++) {					
					gv.mtrx.map[xT + x][yT + y] = id;
				}
			}
		}
	}
	
	public void exp() {
		// Clearing the grid slot first stops a neighbour's chain reaction from calling exp() on
		// this bomb again.
		gv.mtrx.mapSprites[xT/8][yT/8] = null;
		Sound.PLAY(R.raw.bomb_exp);
		status = 2;
		calcMaxMinRange();
		yframe = 0;
	}
	
	public void update() {
		switch (status) {
		case 1:
			moveInBomb();
			if (System.currentTimeMillis() - tupdate > 1000) {
				tupdate = System.currentTimeMillis();
				if (--time <= 0) {
					exp();
				}
			}
			if (System.currentTimeMillis() - tdraw > 100) {
				tdraw = System.currentTimeMillis();
				// Ping-pongs the fuse frame every 100 ms: 0,1,2,3,2,1,0 and so on.
				if (xframe >= 3) {
					xframe = 3;
					dxframe = -1;
				} else if (xframe <= 0) {
					xframe = 0;
					dxframe = 1;
				}
				xframe += dxframe;
				u = xframe;
			}
			
			break;
		case 2:
			// Trims two pixels off each end. Enemies are checked on the row's top and bottom pixel
			// lines. The player is checked on lines that move outward one pixel per frame: yT+2,
			// yT+1, then yT for yframe 0 to 2.
			for (int x = (xMin + 2); x < (xMax - 2); x ++) {
				expEnemy(x, yT);
				expEnemy(x, yT + 7);
				killPlayer(x, yT + 3 - yframe - 1);
				killPlayer(x, yT + 4 + yframe + 1);
				// Any other bomb in a tile the flame crosses explodes too.
				if (gv.mtrx.mapSprites[x/8][yT/8] != null) {
					((Bomb) gv.mtrx.mapSprites[x/8][yT/8]).exp();
				}
			}
			for (int y = (yMin + 2); y < (yMax - 2); y ++) {
				expEnemy(xT, y);
				expEnemy(xT + 7, y);
				killPlayer(xT + 3 - yframe - 1, y);
				killPlayer(xT + 4 + yframe + 1, y);
				
				if (gv.mtrx.mapSprites[xT/8][y/8] != null) {
					((Bomb) gv.mtrx.mapSprites[xT/8][y/8]).exp();
				}
			}
			
			if (System.currentTimeMillis() - tupdate > 100) {
				tupdate = System.currentTimeMillis();
				yframe ++;
				// After frames 0, 1 and 2 the blast moves on to cleanup.
				if (yframe > 2) {
					status = 3;
					yframe = 0;
				}
			}	
			break;
		case 3:
			clear();
			// Bricks are tested along one pixel line through the bomb's corner, up to but not
			// including xMax and yMax.
			for (int x = (xMin); x < xMax; x ++) {
				expBrick(x, yT);
			}
			for (int y = (yMin); y < yMax; y ++) {
				expBrick(xT, y);
			}
			status = 0;
			break;
		default:
			break;
		}
		preForDraw();
	}
	
	private void killPlayer(int x, int y) {
		if (gv.mtrx.map[x][y] == 100 || gv.mtrx.map[x][y] == 500) {
			gv.mtrx.player.exp();
		}
	}
	
	/**
	 * Each pass steps one 8-pixel tile. Going right with power 2 and xT 16 on open floor, it
	 * probes 24, 32 and 40, and the pass with i == power leaves xMax at 39, so two tiles are
	 * covered. A 1 at 24 stops at once with xMax 31, taking that tile. A 2 or the grid edge gives
	 * 23, the bomb's own tile. The left and upward loops run power times; they undo the last step
	 * on 2 or the edge but keep a tile holding 1.
	 */
	private void calcMaxMinRange() {
		xMin = xMax = xT;
		yMin = yMax = yT;
		int inMap;
		int power = gv.app.power;
		for (int i = 0; i <= power; i ++) {
			inMap = crashMap(xMax += 8, yT);
			if ((i == power) || (inMap == OUTMAP) || inMap == 2) {
				xMax--;
				break;
			}
			if (inMap == 1) {
				xMax += 7;
				break;
			}
		}
		
		for (int i = 0; i < power; i ++) {
			inMap = crashMap(xMin -= 8, yT);
			if ((inMap == OUTMAP) || inMap == 2) {
				xMin += 8;
				break;
			}
			if (inMap == 1) {
				break;
			}
		}
		
		for (int i = 0; i <= power; i ++) {
			inMap = crashMap(xT, yMax += 8);
			if ((i == power) || (inMap == OUTMAP) || inMap == 2) {
				yMax--;
				break;
			}
			if (inMap == 1) {
				yMax += 7;
				break;
			}
		}
		
		for (int i = 0; i < power; i ++) {
			inMap = crashMap(xT, yMin -= 8);
			if ((inMap == OUTMAP) || inMap == 2) {
				yMin += 8;
				break;
			}
			if (inMap == 1) {
				break;
			}
		}
	}
	
	/**
	 * Only cells holding 1 are cleared; each one has a 10% chance (nextInt(100) < 10) of also
	 * putting bonus 9 or 10 into its tile.
	 */
	private void expBrick(int x, int y) {
		if (gv.mtrx.map[x][y] == 1) {
			if (random.nextInt(100) < 10) {
				gv.mtrx.clear(x, y);
				int bidx = random.nextInt(2);
				gv.mtrx.mapBonus[x/8][y/8] = BONUS_EXP + bidx;
				gv.mtrx.drawBonus(x, y, bidx, 1);
				gv.mtrx.needUpdateTexture = true;
			} else {
				gv.mtrx.clear(x, y);
			}
		}
	}
	
	/**
	 * Enemies mark their footprint with -id, so a value of -k maps to enemies[k-1].
	 */
	protected void expEnemy(int x, int y) {
		int exp = gv.mtrx.map[x][y];
		if (exp < 0) {
			gv.mtrx.enemies[-exp - 1].exp();
		}
	}
	
	public void preForDraw() {
		if (status == 2) {
			if (xT > xMin) drawLeftExp();
			if (xT < xMax) drawRightExp();
			if (yMin < yT) drawTopExp();
			if (yMax > yT) drawBottomExp();
			drawHorizontalExp();
			drawVerticalExp();
			drawCenterExp();
		}
	}
	
	private void drawVerticalExp() {
		// Middle pieces (u 1) fill each tile strictly between the end caps; vertical ones are
		// turned 90 degrees.
		for (int y = yMin + 8; y < yMax - 8; y+=8) {
			BombExp be = new BombExp(gv);
			be.xT = xT;
			be.yT = y;
			be.u = 1;
			be.v = yframe;
			be.a = 90;
			bombExp.add(be);
		}
	}

	private void drawHorizontalExp() {
		for (int x = (xMin + 8); x < xMax - 8; x += 8) {
			BombExp be = new BombExp(gv);
			be.xT = x;
			be.yT = yT;
			be.u = 1;
			be.v = yframe;
			bombExp.add(be);
		}
	}

	private void drawCenterExp() {
		BombExp be = new BombExp(gv);
		be.xT = xT;
		be.yT = yT;
		be.u = 2;
		be.v = yframe;
		bombExp.add(be);
	}

	private void drawBottomExp() {
		BombExp be = new BombExp(gv);
		be.xT = xT;
		be.yT = yMax + 1 - 8;
		be.a = -90;
		be.u = 0;
		be.v = yframe;
		bombExp.add(be);
	}

	private void drawTopExp() {
		BombExp be = new BombExp(gv);
		be.xT = xT;
		be.yT = yMin;
		be.a = 90;
		be.u = 0;
		be.v = yframe;
		bombExp.add(be);
	}

	/**
	 * End caps (u 0) are rotated per direction. The far cap sits at xMax+1-8, for example 32 when
	 * xMax is 39, so it fills the last covered tile.
	 */
	private void drawRightExp() {
		BombExp be = new BombExp(gv);
		be.xT = xMax + 1 - 8;
		be.yT = yT;
		be.a = 180;
		be.u = 0;
		be.v = yframe;
		bombExp.add(be);
	}

	private void drawLeftExp() {
		BombExp be = new BombExp(gv);
		be.xT = xMin;
		be.yT = yT;
		be.u = 0;
		be.v = yframe;
		bombExp.add(be);
	}

	protected void expTank() {
		int exp = gv.mtrx.map[xT][yT];
		if (exp < 0) {
			gv.mtrx.enemies[-exp - 1].exp();
		}
	}
	
	/**
	 * Returns OUTMAP (127) for any point off the grid and otherwise the raw map value, which lets
	 * calcMaxMinRange stop on 1 or 2.
	 */
	public int crashMap(int x, int y) {
		if (x < 0 || y < 0 || x >= GameSetting.WIDTH_BY_GRID || y >= GameSetting.HEIGHT_BY_GRID) {
			return OUTMAP;
		}
		return gv.mtrx.map[x][y];
	}
	
	public void reset() {
		xMin = xMax = xT;
		yMin = yMax = yT;
	}
	
	public void clear() {
		for (int x = 0; x < 8; x++) {
			for (int y = 0; y < 8; y++) {
				gv.mtrx.map[xT + x][yT + y] = 0;
			}
		}
	}

	@Override
	public int getCount() {
		switch (status) {
		case 1:
			return super.getCount();
		case 2:
			int count = 0;
			for (int i = 0; i < bombExp.size(); i++) {
				count += bombExp.get(i).getCount();
			}
			return count;
		default:
			return 0;
		}
	}

	@Override
	public int index(int i) {
		int index = i;
		switch (status) {
		case 1:
			index = super.index(index) + 1;
			break;
		case 2:
			// Each piece receives the index the previous piece returned, plus one.
			for (int j = 0; j < bombExp.size(); j++) {
				index = bombExp.get(j).index(index) + 1;
			}
			break;
		default:
			break;
		}
		return index;
	}

	@Override
	public void forRender() {
		switch (status) {
		case 1:
			super.forRender();
			break;
		case 2:
			for (int i = 0; i < bombExp.size(); i++) {
				bombExp.get(i).forRender();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void syncXY() {
		switch (status) {
		case 2:
			for (int i = 0; i < bombExp.size(); i++) {
				bombExp.get(i).syncXY();
			}
			break;
		default:
			super.syncXY();
			break;
		}
	}
	
	@Override
	public void render() {
		switch (status) {
		case 1:
			super.render();
			break;
		case 2:
			for (int i = 0; i < bombExp.size(); i++) {
				bombExp.get(i).render();
			}
			if (gv.mtrx.player.invisible) {
				bombExp.clear();
			}
			break;
		default:
			break;
		}
	}
	
}
