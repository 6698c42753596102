/*
 * Shows power, bomb count and remaining enemies as icon-and-number pairs, placed from the far
 * width and height edges of the play screen in units of width/RATEW and height/RATEH. The
 * constructor sets starting positions and text. Update recomputes every position each frame, so
 * the items follow a change in screen size, then refreshes the numbers from the app state and the
 * matrix enemy count.
 */
package sprites;

import ha.gapps.game.badbomb.GameView;

import sprites.effects.TextGame;

public class GameInfor extends Sprite {
	private GameObject gobPower;
	private TextGame txtPower;
	private GameObject gobBomb;
	private GameObject gobEnemy;
	private TextGame txtBomb;
	private TextGame txtEnemy;
	public GameInfor(GameView gv) {
		super(gv);
		gobPower = new GameObject(gv.scrPlay, "power.png", 
				GameView.width/gv.RATEW-2, GameView.height/gv.RATEH-2,4,4);
		txtPower = new TextGame(gv.scrPlay,2,4);
		txtPower.setText(String.valueOf(gv.app.power));
		txtPower.xo = GameView.width/gv.RATEW-4;
		txtPower.yo = GameView.height/gv.RATEH-2;
		
		gobBomb = new GameObject(gv.scrPlay, "bomb_icon.png", 
				GameView.width/gv.RATEW-txtPower.w-gobPower.w-4, GameView.height/gv.RATEH-2,4,4);
		
		gobEnemy = new GameObject(gv.scrPlay, "enemy_icon.png", 
				GameView.width/gv.RATEW-2, GameView.height/gv.RATEH-8,4,4);
		txtBomb = new TextGame(gv.scrPlay, 2, 4);
		txtBomb.setText(String.valueOf(gv.app.bomb_number));
		txtBomb.xo = GameView.width/gv.RATEW-txtPower.w-8-2;
		txtBomb.yo = GameView.height/gv.RATEH-2;
		
		txtEnemy = new TextGame(gv.scrPlay, 2, 4);
		txtEnemy.xo = txtPower.xo;
		txtEnemy.yo = gobEnemy.yo;
		// The enemy text is only set here when mtrx exists; update reads mtrx without this check.
		if(gv.mtrx != null)
			txtEnemy.setText(String.valueOf(gv.mtrx.enemiesNum));
		
	}
	@Override
	public void update() {
		gobPower.xo = GameView.width/gv.RATEW-2;
		gobPower.yo = GameView.height/gv.RATEH-2;
		txtPower.xo = GameView.width/gv.RATEW-4;
		txtPower.yo = GameView.height/gv.RATEH-2;
		txtPower.setText(String.valueOf(gv.app.power));
		
		// The bomb icon sits left of the power text and icon, with 4 more units of gap.
		gobBomb.xo = GameView.width/gv.RATEW-txtPower.w-gobPower.w-4;
		gobBomb.yo = GameView.height/gv.RATEH-2;
		
		txtBomb.xo =GameView.width/gv.RATEW-txtPower.w-8-2;
		txtBomb.yo = GameView.height/gv.RATEH-2;
		txtBomb.setText(String.valueOf(gv.app.bomb_number));
		
		gobEnemy.xo = gobPower.xo;
		gobEnemy.yo = GameView.height/gv.RATEH-8;
		
		txtEnemy.xo = txtPower.xo;
		txtEnemy.yo = gobEnemy.yo;
		txtEnemy.setText(String.valueOf(gv.mtrx.enemiesNum));
	}
}
