/*
 * A level-select screen: a black backdrop, back and next buttons, a "LEVEL n" label and a play
 * button. Back and next change gv.app.level_select through GameView and refresh the label. Play
 * starts only a level whose number is no higher than gv.app.level and otherwise plays the failure
 * sound. Every update places the widgets again in units of screen width divided by RATEW.
 */
package screens;

import ha.gapps.game.badbomb.GameView;
import ha.gapps.game.badbomb.R;

import sounds.Sound;

import sprites.GameButton;
import sprites.GameObject;
import sprites.effects.TextGame;

public class LevelScreen extends Screen {
	private final TextGame txtLevel;
	private final GameButton btNext,btBack,btPlay;
	private final GameObject gobBlack;

	public LevelScreen(final GameView gv) {
		super(gv);
		gobBlack= new GameObject(this,"scr_black.png",60, 40, 120, 80);
		btNext = new GameButton(this,"level_next.png",105,40, 25, 25,
				new GameButton.OnClickListener(){
					@Override
					public void onClick() {
						gv.nextLevel();
						txtLevel.setText("LEVEL "+gv.app.level_select);
					}
				});
		btBack = new GameButton(this,"level_back.png",12.5f,40, 25, 25,
				new GameButton.OnClickListener(){

					@Override
					public void onClick() {
						gv.backLevel();
						txtLevel.setText("LEVEL "+gv.app.level_select);
					}
				});

		btPlay = new GameButton(this,"level_play.png",60,40, 25, 25,
				new GameButton.OnClickListener(){
					@Override
					public void onClick() {
						// Selected levels above the unlocked level only give the failure sound.
						if (gv.app.level_select<=gv.app.level) {
							Sound.PLAY(R.raw.true_touch);
							gv.play();
						}
						else Sound.PLAY(R.raw.failed);
					}});
		txtLevel=new TextGame(this,9, 8);
		txtLevel.setAlign(2);
		txtLevel.setText("LEVEL "+gv.app.level_select);
		txtLevel.yo=40;
	}

	@Override
	public void update() {
		super.update();
		// Positions are recalculated every frame, so the layout follows the current width.
		// Example: width 960 with RATEW 6 gives 160 units, so next sits at 147.5 and the label and
		// play button sit at 80.
		btNext.xo=GameView.width/GameView.RATEW-12.5f;
		btBack.xo=12.5f;
		txtLevel.xo=GameView.width/GameView.RATEW/2;
		btPlay.xo=txtLevel.xo;
		gobBlack.xo=GameView.width/GameView.RATEW/2;
		gobBlack.ww=GameView.width/GameView.RATEW;
		// The label is rewritten every frame, so it stays correct even if level_select changes
		// somewhere other than these buttons.
		txtLevel.setText("LEVEL "+gv.app.level_select);
	}



}
