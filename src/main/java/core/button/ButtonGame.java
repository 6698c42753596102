/*
 * An on-screen button sprite centered at (x, y) that draws a bitmap, or a filled rectangle if none
 * is set, with a text label on top. It reports whether a touch lands inside its bounds.
 */
package core.button;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import core.sprite.Sprite;

import ha.gapps.game.badbomb.GameView;

public class ButtonGame extends Sprite {
    private String text = "";
    public ButtonGame(GameView gv, float x, float y, String text) {
        super(gv);
        this.x = x;
        this.y = y;
        this.text = text;
        // Default 100x50 size, used for the rectangle and hit box until setBitmap replaces it with
        // the bitmap's size.
        w = 100;
        h = 50;
    }
    public void setBitmap(Bitmap bmp) {
        this.bmp = bmp;
        this.w = bmp.getWidth();
        this.h = bmp.getHeight();
        src = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
        // dst is computed only here, so it uses the x and y in place when setBitmap is called.
        dst.left = (int) (x - w/2);
        dst.right = (int) (x + w/2);
        dst.top = (int) (y - h/2);
        dst.bottom = (int) (y + h/2);
    }
    public void setText(String s) {
        this.text = s;
    }
    public void update() {
    }
    public void draw(Canvas canvas) {
        if (bmp != null)
            canvas.drawBitmap(bmp, src, dst, null);
        else {
            canvas.drawRect((x - w/2), (y - h/2), (x + w/2), (y + h/2), pa);
        }
        // Adding a third of the font size moves the baseline down, so the text sits closer to the
        // vertical center.
        canvas.drawText(text, x, y + font_size/3, pa);
    }
    public boolean onTouchEvent(MotionEvent event) {
        // Touch coordinates are in screen pixels; scale them back to game units
        float touchx = event.getX()/GameView.RATE;
        float touchy = event.getY()/GameView.RATE;
        // Edges count as inside: with x=200 and w=100, touches from 150 to 250 hit.
        if (touchx < (x - w/2) ||
            touchx > (x + w/2) ||
            touchy < (y - h/2) ||
            touchy > (y + h/2)) {
            return false;
        }
        return true;
    }
}
