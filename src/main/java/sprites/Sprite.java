/*
 * Base for a textured quad drawn with OpenGL ES 2.0 from the shared arrays in GameView. Each
 * sprite owns the slot set by index. forRender writes 12 vertex floats, 8 texture coordinates and
 * 6 indices at that slot, and render binds the texture and draws the slot's 4 vertices as a
 * triangle strip. The order is index assignment, then syncXY, then forRender, then render. Sprites
 * built with a GroupSprite add themselves to that parent's sprites list.
 */
package sprites;

import android.graphics.PointF;
import android.graphics.RectF;
import android.opengl.GLES20;

import ha.gapps.game.badbomb.GameView;

import utilities.ResHandler;
import utilities.TextureData;

public abstract class Sprite {
    //size by pixel
    public float w, h;//by pixel
    protected GroupSprite parent;
    protected GameView gv;
    public float x, y;//very real pixel
    public int id;
    public int index;


    public int drct;
    /**
     * Column and row of the cell used inside the texture atlas.
     */
    public int u, v;
    public int wT, hT;
    /**
     * Position in grid units; syncXY copies it into x and y.
     */
    public int xT, yT;
    public int bmX, bmY;
    public int xframesize, xframe, yframe, xframestep, yframestep;
    public int yframesize;
    public int texture;
    public int textureU = 1, textureV = 1;
    public int a;//rotation angle in degrees
    public boolean flipx, flipy;
    protected String path;
    public boolean invisible = true;


    public Sprite(GameView gv ) {
        this.gv = gv;
    }

    public Sprite(GroupSprite parent) {
        this.gv = parent.gv;
        this.parent = parent;
        parent.sprites.add(this);
    }

    public Sprite(GameView gv , String path) {
        this.gv = gv;
        this.path = path;

        texture();
    }

    public Sprite(GroupSprite parent, String path) {
        this.gv = parent.gv;
        this.parent = parent;
        parent.sprites.add(this);
        this.path = path;

        texture();
    }

    public int index(int index) {
        // Stores and returns the slot; Player numbers its bombs from the value returned here.
        return this.index = index;
    }

    public void update() {

    }

    public void forRender() {
        vertices(GameView.vertices);
        texturing(GameView.uvs);
        indication(GameView.indices);
    }

    public int getCount() {
        return 1;
    }

    public void vertices(float[] vertices) {
        //generate tile
        RectF rect;

        float x1 = x;
        float y1 = y;
        // RectF takes left, top, right and bottom, so the rectangle is centred on the origin with
        // top positive, and its size is scaled by the view ratios.
        rect = new RectF(-w / 2 * GameView.RATEW, h / 2 * GameView.RATEH, w / 2 * GameView.RATEW, -h / 2 * GameView.RATEH);


        //flip x
        float x2 = rect.left * (flipx ? -1 : 1);
        float x3 = rect.right * (flipx ? -1 : 1);
        //flip y
        float y2 = rect.bottom * (flipy ? -1 : 1);
        float y3 = rect.top * (flipy ? -1 : 1);

        PointF vLB = new PointF(x2, y2);
        PointF vRB = new PointF(x3, y2);
        PointF vLT = new PointF(x2, y3);
        PointF vRT = new PointF(x3, y3);


        //rotate
        double radians = Math.toRadians(a);
        float sin = (float) Math.sin(radians);
        float cos = (float) Math.cos(radians);

        // At angle 0, with w and h of 8 and ratios of 1, the corners in write order are (-4,4),
        // (-4,-4), (4,4), (4,-4): top-left, bottom-left, top-right, bottom-right, the strip order
        // that texturing also uses.
        vLB.x = x2 * cos - y3 * sin;
        vLB.y = x2 * sin + y3 * cos;
        vRB.x = x2 * cos - y2 * sin;
        vRB.y = x2 * sin + y2 * cos;
        vLT.x = x3 * cos - y2 * sin;
        vLT.y = x3 * sin + y2 * cos;
        vRT.x = x3 * cos - y3 * sin;
        vRT.y = x3 * sin + y3 * cos;

        x1 *=  GameView.RATEW;
        y1 *=  GameView.RATEH;

        PointF trPos = new PointF(x1, y1);

        //convert coordinate to opengl coordinate
        vLB.x += trPos.x;
        vLB.y += trPos.y;
        vRB.x += trPos.x;
        vRB.y += trPos.y;
        vLT.x += trPos.x;
        vLT.y += trPos.y;
        vRT.x += trPos.x;
        vRT.y += trPos.y;


        // Each slot holds four vertices of x, y and z, with z fixed at 0.
        vertices[index * 12 + 0] = vLB.x;
        vertices[index * 12 + 1] = vLB.y;
        vertices[index * 12 + 2] = 0;
        vertices[index * 12 + 3] = vRB.x;
        vertices[index * 12 + 4] = vRB.y;
        vertices[index * 12 + 5] = 0;
        vertices[index * 12 + 6] = vRT.x;
        vertices[index * 12 + 7] = vRT.y;
        vertices[index * 12 + 8] = 0;
        vertices[index * 12 + 9] = vLT.x;
        vertices[index * 12 + 10] = vLT.y;
        vertices[index * 12 + 11] = 0;
    }

    public void texturing(float[] uvs) {
        // Example: textureU 5 and u 2 give s from 0.4 to 0.6.
        float partx = 1f / textureU;
        float party = 1f / textureV;
        uvs[index * 8 + 0] = partx * u;
        uvs[index * 8 + 1] = party * v;

        uvs[index * 8 + 2] = partx * u;
        uvs[index * 8 + 3] = party * (v + 1);

        uvs[index * 8 + 4] = partx * (u + 1);
        uvs[index * 8 + 5] = party * v;

        uvs[index * 8 + 6] = partx * (u + 1);
        uvs[index * 8 + 7] = party * (v + 1);
    }

    public void indication(short[] indices) {
        // Each quad becomes two triangles, 0,1,2 and 0,2,3; the short cast holds only while
        // index*4+3 stays within 32767.
        indices[index * 6 + 0] = (short) (index * 4 + 0);
        indices[index * 6 + 1] = (short) (index * 4 + 1);
        indices[index * 6 + 2] = (short) (index * 4 + 2);
        indices[index * 6 + 3] = (short) (index * 4 + 0);
        indices[index * 6 + 4] = (short) (index * 4 + 2);
        indices[index * 6 + 5] = (short) (index * 4 + 3);
    }

    public void render() {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glDrawArrays(
                GLES20.GL_TRIANGLE_STRIP, index * 4, 4);
    }

    public void texture() {
        TextureData td = ResHandler.getTexture(path);
        // If no texture is found, the previous texture id and size stay.
        if (td == null)
            return;
        texture = td.texture;

        // Size is taken from the image only when it was not already set.
        if (w == 0 || h == 0) {
            w = td.w;
            h = td.h;
        }
    }


    public void syncXY() {
        // Grid units serve as pixel coordinates one to one; vertices applies the screen scale.
        x = xT;
        y = yT;
    }
}
