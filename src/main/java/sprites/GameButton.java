/*
 * Tappable screen sprite that calls its listener when a tap lands inside its box. It doubles its
 * own size so GameObject.update eases it back as click feedback.
 */
package sprites;

import screens.Screen;

public class GameButton extends GameObject{
	private OnClickListener onClickListener;
	public void isOnClick(float x,float y){
		// The box is centred on xo,yo and spans half the width and half the height on each side.
		if(x < xo-w/2||x > xo+w/2 || y < yo-h/2||y > yo+h/2)
			return;
		else
		if(onClickListener != null){
			w=ww*2;
			h = hh*2;
			onClickListener.onClick();
		}
	}
	public interface OnClickListener{
		public void onClick();
	}
	public GameButton(Screen scr, String path, float xo, float yo,
			float width, float height,OnClickListener onClickListener) {
		super(scr, path, xo, yo, width, height);
		this.onClickListener = onClickListener;
	}
}
