/*
 * Reads a comma-separated asset into a byte grid indexed by column then row, and renders it once
 * into an off-screen copy of the background. The constructor loads the background, tile sheet and
 * speck images. load fills the grid and calls draw_map, which scatters random specks and then
 * paints every non-zero cell as a tile. draw only blits that prebuilt bitmap at x, y, so load must
 * run before draw.
 */
package core.matrix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import core.sprite.Sprite;

import ha.gapps.game.badbomb.GameView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Scanner;

import utilities.ResHandler;

public class MatrixGame extends Sprite
{
	public byte[][]	mtrx	= null;
	public int		w, h;

	public MatrixGame(GameView gv)
	{
		super(gv);
		bmp = ResHandler.GetBitmap("bgr.jpg");
		bmTiles = ResHandler.GetBitmap("tiles.png");
		bmRandom = ResHandler.GetBitmap("random.png");
		src = new Rect(0, 0, bmRandom.getWidth(), bmRandom.getHeight());
	}

	public void load(String name)
	{
		List<String[]> ls = new ArrayList<String[]>();
		Scanner sc;
		try
		{
			sc = new Scanner(gv.getContext().getAssets().open(name));
			while (sc.hasNextLine())
			{
				String s = sc.nextLine();
				ls.add(s.split(","));
			}
			sc.close();
			// Width comes from the first line's field count and height from the number of lines.
			w = ls.get(0).length;
			h = ls.size();
			mtrx = new byte[w][h];
			for (int j = 0; j < h; j++)
			{
				String[] strst = ls.get(j);
				for (int i = 0; i < strst.length; i++)
					mtrx[i][j] = Byte.parseByte(strst[i]);
			}
			draw_map();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	Canvas	cbmp;
	public Bitmap	bmTiles;
	public Bitmap	bmTemp;
	public Bitmap	bmRandom;
	Random			rd	= new Random();

	private void draw_map()
	{
		bmTemp = bmp.copy(Bitmap.Config.RGB_565, true);
		cbmp = new Canvas(bmTemp);
		drawRandom(cbmp);
		for (int j = 0; j < h; j++)
		{
			for (int i = 0; i < w; i++)
			{
				if (mtrx[i][j] != 0)
					draw_tile(i, j);
			}
		}

	}

	/**
	 * Splits a 320-pixel square into 5 by 5 cells of 64 pixels and puts one speck in each cell at
	 * a random offset, up to 15 pixels wide and tall; for i = 2 the left edge falls between 128
	 * and 191.
	 */
	private void drawRandom(Canvas cbmp2)
	{
		for (int i = 0; i < 5; i++)
			for (int j = 0; j < 5; j++)
			{
				dst.left = i * 64 + rd.nextInt(64);
				dst.right = dst.left + rd.nextInt(16);
				dst.top = j * 64 + rd.nextInt(64);
				dst.bottom = dst.top + rd.nextInt(16);
				cbmp2.drawBitmap(bmRandom, src, dst, null);
			}
	}

	@Override
	public void draw(Canvas cbmp)
	{
		cbmp.drawBitmap(bmTemp, x, y, null);
	}

	/**
	 * A cell value v picks the tile at index v - 1 in the sheet, read row by row: with 4 tiles per
	 * sheet row, value 6 gives index 5, column 1, row 1.
	 */
	public void draw_tile(int x, int y)
	{
		int tile_w = bmTiles.getWidth() / step;
		int src_x = (mtrx[x][y] - 1) % tile_w;
		int src_y = (mtrx[x][y] - 1) / tile_w;
		Rect src = new Rect(step * src_x, step * src_y, (src_x + 1) * step, (src_y + 1) * step);
		Rect dst = new Rect(step * x, step * y, (x + 1) * step, (y + 1) * step);
		cbmp.drawBitmap(bmTiles, src, dst, null);
	}
}
