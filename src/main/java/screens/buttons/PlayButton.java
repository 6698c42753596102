/*
 * A Button subtype that adds nothing and keeps its empty update.
 */
package screens.buttons;

import ha.gapps.game.badbomb.GameView;

public class PlayButton extends Button {

	public PlayButton(GameView gv) {
		super(gv);
	}

}
