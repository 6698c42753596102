/*
 * Base class giving subclasses a shared text paint, a spacing step of grid*2 (8) and the view they
 * draw for.
 */
package core;

import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;

import ha.gapps.game.badbomb.GameSetting;
import ha.gapps.game.badbomb.GameView;

public class GameCore 
{
	public Paint	pa			= new Paint();
	public int		step		= GameSetting.grid * 2;
	public GameView	gv			= null;
	public int		font_size	= 32;
	public GameCore(GameView gv)
	{
		this.gv = gv;
		pa.setARGB(255, 0x1a, 0x69, 0x18);
		pa.setStyle(Style.STROKE);
		pa.setTextAlign(Align.CENTER);
		// Later changes to font_size do not reach the paint, because it is read only here.
		pa.setTextSize(font_size);
	}
}
