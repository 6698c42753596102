/*
 * Screen-anchored sprite whose xo,yo are offsets from the scaled camera position, while ww,hh keep
 * its resting size.
 */
package sprites;

import ha.gapps.game.badbomb.GameView;

public class GameObject extends Sprite{

	public float xo;
	public float yo;
	public float ww,hh;
	public GameObject(GroupSprite sp, String path,float xo,float yo,float width,float height) {
		super(sp,path);
		this.xo = xo;
		this.yo = yo;
		this.w = width;
		ww = width;
		this.h = height;
		hh = height;
	}
	@Override
	public void update() {
		x = gv.xCamera/gv.RATEW + xo;
		y = gv.yCamera/gv.RATEH + yo;
		// Each frame closes a tenth of the gap to the resting size, so a width doubled to 2ww
		// becomes 1.9ww, then 1.81ww.
		w+=(ww-w)/10;
		h+=(hh-h)/10;
	}

}
