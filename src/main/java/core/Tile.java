/*
 * Draws one fixed-size cell, cut from a tile sheet bitmap, at a set pixel position on a canvas.
 */
package core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import ha.gapps.game.badbomb.GameSetting;

public class Tile
{
	public Rect		src;
	public Rect		dst;
	public Bitmap	bmTiles;

	public Tile(Bitmap bmTiles, int x, int y, int dx, int dy)
	{
		this.bmTiles = bmTiles;
		// The source cell is given in sheet units: x=2, y=1 gives (64,32)-(96,64) with 32-pixel
		// tiles.
		src = new Rect(x * GameSetting.TILE_BY_PIXEL, y * GameSetting.TILE_BY_PIXEL,
				(x + 1) * GameSetting.TILE_BY_PIXEL, (y + 1) * GameSetting.TILE_BY_PIXEL);
		// The destination is the same size as the source cell, so the tile is drawn unscaled.
		dst = new Rect(dx, dy, dx + GameSetting.TILE_BY_PIXEL, dy + GameSetting.TILE_BY_PIXEL);
	}

	public void draw(Canvas cbmp)
	{
		cbmp.drawBitmap(bmTiles, src, dst, null);
	}
}
