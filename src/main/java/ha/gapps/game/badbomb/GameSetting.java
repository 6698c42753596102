/*
 * Static grid and tile sizes: tiles are 32 pixels square, and sizeTile is grid*2, which is 8.
 */
package ha.gapps.game.badbomb;

public class GameSetting
{
	public static int				WIDTH_BY_GRID;
	public static int				HEIGHT_BY_GRID;
	public static final int	TILE_BY_PIXEL	= 32;
	public static final int	grid			= 4;
	public static final int sizeTile		=	grid*2;
	public GameSetting()
	{
		
	}
}
