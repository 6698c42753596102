/*
 * Sprite placed by integer cell coordinates, with a facing direction.
 */
package core.matrix;

import core.sprite.Sprite;

import ha.gapps.game.badbomb.GameView;

public class MatrixSprite extends Sprite
{
	public byte	direction;
	public static final int	UP		= 0;
	public static final int	RIGHT	= 1;
	public static final int	DOWN	= 2;
	public static final int	LEFT	= 3;
	/**
	 * These int fields hide Sprite's float x, y, w and h, so the declared reference type decides
	 * which ones are read.
	 */
	public int				x		= 0;
	public int				y		= 0;
	public int				w		= 1;
	public int				h		= 1;

	public MatrixSprite(GameView gv)
	{
		super(gv);
	}
}
