/*
 * Base sprite for bonus items: its constructor ignores the x and y arguments, and update and draw
 * do nothing.
 */
package sprites.bonus;

import android.graphics.Canvas;

import ha.gapps.game.badbomb.GameView;

import core.sprite.Sprite;

public class Bonus extends Sprite {
    public float vymax;
    public Bonus(GameView gv, float x, float y) {
        super(gv);
    }

    @Override
    public void update() {

    }

    @Override
    public void draw(Canvas canvas) {

    }
}
