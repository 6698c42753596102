/*
 * Bonus that takes its bitmap from bonus_power.png and sets an 8x8 size with a 32x32 source
 * region.
 */
package sprites.bonus;

import android.graphics.Rect;

import ha.gapps.game.badbomb.GameView;

public class BonusLive extends Bonus {
    public BonusLive(GameView gv, float x, float y) {
        super(gv, x, y);
        bmp = gv.resMng.getBitmap("bonus_power.png");
        h = 8;
        w = 8;
        src = new Rect(0,0,32,32);
    }
}
