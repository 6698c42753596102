/*
 * Sprite subclass that adds only a public byte status field.
 */
package core.screen;

import core.sprite.Sprite;

import ha.gapps.game.badbomb.GameView;

public class Screen extends Sprite {
    public byte status;
    public Screen(GameView gv) {
        super(gv);
    }
}
