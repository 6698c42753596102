/*
 * Sprite cut from bomb_exp.png as a 3 by 3 texture grid, sized 8 by 8, whose update does nothing.
 */
package sprites.bombs;

import ha.gapps.game.badbomb.GameView;

import sprites.Sprite;

public class BombExp extends Sprite{

	public BombExp(GameView gv)
	{
		super(gv);
		path = "bomb_exp.png";
		textureU = 3;
		textureV = 3;
		
		texture();
		
		w = 8.0f;
		h = 8.0f;
	}

	@Override
	public void update() {
	}
	
}
