/*
 * Builds and runs one level's playfield. It reads a comma-separated tile grid from assets and
 * expands each tile into an 8×8 block of a finer grid. It paints the tiles onto a 1440×960
 * off-screen bitmap and uploads that bitmap as the OpenGL texture the map is drawn with. Player
 * and enemy start cells in the grid become the player position and an array of enemies, which
 * update, indexing, texturing, positioning and rendering visit in a fixed order: map, player,
 * enemies. Edits such as clear, setMap and drawBonus repaint the bitmap in place, and clear and
 * load raise needUpdateTexture so the next update re-uploads it.
 */
package ha.gapps.game.badbomb;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.opengl.GLES11;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import core.Tile;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import sprites.Enemy;
import sprites.Enemy1;
import sprites.Enemy2;
import sprites.Enemy3;
import sprites.Enemy4;
import sprites.Enemy5;
import sprites.Enemy6;
import sprites.Enemy7;
import sprites.EnemyPoint;
import sprites.GameInfor;
import sprites.Player;
import sprites.Sprite;

import utilities.ResHandler;

public class MapGame extends Sprite {

    /**
     * Start cells collected by initMap in scan order (row by row, left to right) and consumed by
     * initEnemies; cleared at the start of each initMap so a reload does not keep old points.
     */
    private List<EnemyPoint> enemyStartPoints = new ArrayList<>();
    /**
     * Off-screen RGB_565 image holding the painted level; it is the pixel source for texture(), so
     * anything drawn through cbm appears only after the next upload.
     */
    private Bitmap bm = Bitmap.createBitmap(1440, 960, Bitmap.Config.RGB_565);
    private Canvas cbm = new Canvas(bm);
    /**
     * Set by load and clear; update consumes it once, then resets it before uploading.
     */
    public boolean needUpdateTexture = false;
    public Typeface tf;

    private Bitmap bmBgr0 = attachBitmap("bgr.jpg");
    public Bitmap bmTiles, bmEnemy;
    public GameInfor gameInfor;
    public Player player;
    public Enemy[] enemies;
    public int width;
    public int height;
    public int enemiesNum;

    /**
     * Grid at 8 cells per tile, indexed [x][y]; holds tile values, or -player.id across the
     * player's start block.
     */
    public int[][] map;
    /**
     * Unlike map, these two arrays are sized per tile (width × height), so they are indexed with
     * tile coordinates, i.e. grid coordinates divided by 8.
     */
    public int[][] mapBonus;
    public Sprite[][] mapSprites;

    public int index;

    /**
     * Bitmaps must be attached before load, because initMap paints with bmTiles.
     */
    public MapGame(GameView gv) {
        super(gv);
        attachBitmap();
        attachFont();

        gameInfor = new GameInfor(gv);

        load();
    }

    public void load() {
        // The player is created before the map is parsed because initMap writes its start cell and
        // uses its id to mark the map.
        player = new Player(gv);
        loadMap("maps/map" + gv.app.level_select + ".txt");
        initMap();
        initEnemies();

        // Resets joystick input so a direction or shot held during the previous level does not
        // carry over.
        gv.joytic.move = -1;
        gv.joytic.shoot = false;
        needUpdateTexture = true;
    }

    public void attachBitmap() {
        bmTiles = attachBitmap("tiles.png");
        bmEnemy = gv.resMng.getBitmap("enemy.png");
    }

    private Bitmap attachBitmap(String path) {
        Bitmap bm = null;
        try (InputStream is = gv.getContext().getAssets().open(path)) {
            bm = BitmapFactory.decodeStream(new BufferedInputStream(is));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return bm;
    }

    /**
     * The file's first line fixes width (cell count) and the line count fixes height. On
     * IOException the stack trace is printed and the map fields keep their previous values, which
     * are null on the first load.
     */
    private void loadMap(String path) {
        List<String[]> strings = new ArrayList<>();
        try {
            Scanner br = new Scanner(gv.getContext().getAssets().open(path));
            while (br.hasNextLine()) {
                strings.add(br.nextLine().split(","));
            }
            br.close();
            width = strings.get(0).length;
            height = strings.size();

            GameSetting.WIDTH_BY_GRID = GameSetting.TILE_BY_PIXEL * width / GameSetting.grid;
            GameSetting.HEIGHT_BY_GRID = GameSetting.TILE_BY_PIXEL * height / GameSetting.grid;
            // Stretches the whole background image over the level's pixel area, so unpainted tiles
            // show background.
            Rect src = new Rect(0, 0, bmBgr0.getWidth(), bmBgr0.getHeight());
            Rect dst = new Rect(0, 0, GameSetting.TILE_BY_PIXEL * width, GameSetting.TILE_BY_PIXEL * height);
            cbm.drawBitmap(bmBgr0, src, dst, null);

            map = new int[GameSetting.WIDTH_BY_GRID][GameSetting.HEIGHT_BY_GRID];
            mapBonus = new int[width][height];
            mapSprites = new Sprite[width][height];

            for (int y = 0; y < strings.size(); y++) {
                String line[] = strings.get(y);
                for (int x = 0; x < line.length; x++) {
                    int val = Integer.parseInt(line[x]);

                    // Each tile value fills an 8×8 block; for example tile (2,1) fills grid cells
                    // x 16..23, y 8..15.
                    for (int xx = x * 8; xx < (x + 1) * 8; xx++) {
                        for (int yy = y * 8; yy < (y + 1) * 8; yy++) {
                            map[xx][yy] = val;
                        }
                    }
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    private void initMap() {
        enemyStartPoints.clear();
        // Fresh canvas on the same bitmap. The scan steps by 8 so it reads only the top-left grid
        // cell of each tile, and a grid cell maps to 4 pixels (grid 16 → pixel 64).
        cbm = new Canvas(bm);
        for (int y = 0; y < GameSetting.HEIGHT_BY_GRID; y += 8) {
            for (int x = 0; x < GameSetting.WIDTH_BY_GRID; x += 8) {
                if (GameApp.TEST) {
                    gv.edtTile.maps[x / 8][y / 8] = map[x][y];
                }
                switch (map[x][y]) {
                    case 0:
                        new Tile(bmTiles, 6, 0, x * 4, y * 4).draw(cbm);
                        break;//road
                    case 1:
                        new Tile(bmTiles, 0, 0, x * 4, y * 4).draw(cbm);
                        break;//rock
                    case 2:
                        new Tile(bmTiles, 1, 0, x * 4, y * 4).draw(cbm);
                        break;//brick
                    case 3:
                        new Tile(bmTiles, 2, 0, x * 4, y * 4).draw(cbm);
                        break;//iron
                    // The player start is not painted, so background shows. Its whole 8×8 block is
                    // marked with the negated player id, and the player's position is stored in
                    // grid units.
                    case 4://player init
                        if (GameApp.TEST) {
                            draw(map[x][y], x / 8, y / 8);
                        }
                        player.xT = x;
                        player.yT = y;
                        player.invisible = true;
                        for (int xx = 0; xx < 8; xx++) {
                            for (int yy = 0; yy < 8; yy++) {
                                map[x + xx][y + yy] = -player.id;
                            }
                        }
                        break;
                    // Enemy start values are not painted either; each is recorded with its type
                    // and the sampled cell is set to road.
                    case 5://enemy Point init -> part of bg
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17://enemy
                        if (GameApp.TEST) {
                            draw(map[x][y], x / 8, y / 8);
                        }
                        enemyStartPoints.add(new EnemyPoint(x, y, map[x][y]));
                        map[x][y] = 0;
                        break;
                    case 6:
                        new Tile(bmTiles, 5, 0, x * 4, y * 4).draw(cbm);
                        break;//grass
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Enemies get ids 1..n in the order their start points were scanned. Every type initMap
     * records (5, 11–17) has a case here, so each slot receives an object before its id is set.
     */
    private void initEnemies() {
        enemiesNum = enemyStartPoints.size();
        enemies = new Enemy[enemiesNum];
        for (int i = 0; i < enemiesNum; i++) {
            EnemyPoint ep = enemyStartPoints.get(i);
            switch (ep.type) {
                case 11:
                    enemies[i] = new Enemy1(gv);
                    break;
                case 12:
                    enemies[i] = new Enemy2(gv);
                    break;
                case 13:
                    enemies[i] = new Enemy3(gv);
                    break;
                case 14:
                    enemies[i] = new Enemy4(gv);
                    break;
                case 15:
                    enemies[i] = new Enemy5(gv);
                    break;
                case 16:
                    enemies[i] = new Enemy6(gv);
                    break;
                case 17:
                    enemies[i] = new Enemy7(gv);
                    break;
                case 5:
                    enemies[i] = new Enemy(gv);
                    break;
                default:
                    break;
            }
            enemies[i].id = i + 1;
            enemies[i].setStartPos(ep.point);
        }
    }

    private void attachFont() {
        tf = Typeface.createFromAsset(gv.getContext().getAssets(), "fonts/SuperMario256.ttf");
    }

    @Override
    public void update() {
        if (needUpdateTexture) {
            needUpdateTexture = false;
            texture();
        }
        // Null checks here and in the other loops keep them tolerant of empty enemy slots.
        for (int i = 0; i < enemies.length; i++) {
            if (enemies[i] != null) {
                enemies[i].update();
            }
        }
        player.update();
        gameInfor.update();
    }

    /**
     * Takes grid coordinates and copies the 4×4 pixel square at the same coordinates of the
     * unscaled background image. It does not flag a texture upload.
     */
    public void redraw(int x, int y) {
        int left = x * 4;
        int top = y * 4;
        int right = (x + 1) * 4;
        int bottom = (y + 1) * 4;
        Rect src = new Rect(left, top, right, bottom);
        Rect dst = new Rect(left, top, right, bottom);
        cbm.drawBitmap(bmBgr0, src, dst, null);
    }

    /**
     * x and y are the top-left grid cell of a tile block. All 64 cells become road, the tile-sheet
     * cell in column 7, row 0 is painted over the tile's pixel square, and a re-upload is
     * requested.
     */
    public void clear(int x, int y) {
        for (int xx = 0; xx < 8; xx++) {
            for (int yy = 0; yy < 8; yy++) {
                map[x + xx][y + yy] = 0;
            }
        }
        Rect src = new Rect(7 * GameSetting.TILE_BY_PIXEL, 0, 8 * GameSetting.TILE_BY_PIXEL, GameSetting.TILE_BY_PIXEL);
        int left = x * 4;
        int top = y * 4;
        Rect dst = new Rect(left, top, left + GameSetting.TILE_BY_PIXEL, top + GameSetting.TILE_BY_PIXEL);
        cbm.drawBitmap(bmTiles, src, dst, null);
        needUpdateTexture = true;
    }

    /**
     * Paints tile-sheet cell (bx, by) at grid position (x, y) without requesting a re-upload, so
     * the change shows at the next upload triggered elsewhere.
     */
    public void drawBonus(int x, int y, int bx, int by) {
        Rect src = new Rect(bx * GameSetting.TILE_BY_PIXEL, by * GameSetting.TILE_BY_PIXEL,
                (bx + 1) * GameSetting.TILE_BY_PIXEL, (by + 1) * GameSetting.TILE_BY_PIXEL);
        int left = x * 4;
        int top = y * 4;
        Rect dst = new Rect(left, top, left + GameSetting.TILE_BY_PIXEL, top + GameSetting.TILE_BY_PIXEL);
        cbm.drawBitmap(bmTiles, src, dst, null);
    }

    /**
     * Converts grid to tile coordinates (grid 17,9 → tile 2,1) and allows a bomb only where
     * gv.mtrx holds no sprite for that tile.
     */
    public boolean canBomb(int x, int y) {
        return gv.mtrx.mapSprites[x / 8][y / 8] == null;
    }

    /**
     * x and y here are tile coordinates, scaled by TILE_BY_PIXEL rather than by 4.
     */
    public void draw(int id, int x, int y) {
        Rect src = new Rect(0, 0, GameSetting.TILE_BY_PIXEL, GameSetting.TILE_BY_PIXEL);
        int left = x * GameSetting.TILE_BY_PIXEL;
        int top = y * GameSetting.TILE_BY_PIXEL;
        int right = (x + 1) * GameSetting.TILE_BY_PIXEL;
        int bottom = (y + 1) * GameSetting.TILE_BY_PIXEL;
        Rect dst = new Rect(left, top, right, bottom);
        cbm.drawBitmap(bmBgr0, src, dst, null);
        // tile ids start at 1; 0 keeps only the background
        if (id > 0) {
            // The sheet is read row-major with wNum tiles per row; with wNum 8, id 9 becomes index
            // 8, i.e. column 0, row 1.
            id--;
            Bitmap bm = ResHandler.GetBitmap("tiles.png");
            int bmW = bm.getWidth(), bmH = bm.getHeight();
            int wNum = bmW / GameSetting.TILE_BY_PIXEL, hNum = bmH / GameSetting.TILE_BY_PIXEL;
            src = new Rect((id % wNum) * GameSetting.TILE_BY_PIXEL, (id / wNum) * GameSetting.TILE_BY_PIXEL,
                    (id % wNum + 1) * GameSetting.TILE_BY_PIXEL, (id / wNum + 1) * GameSetting.TILE_BY_PIXEL);
            dst = new Rect(left, top, right, bottom);
            cbm.drawBitmap(bm, src, dst, null);
        }
    }

    /**
     * Takes tile coordinates, so the block starts at grid 8x, 8y. The tile is repainted, but
     * needUpdateTexture is left unchanged.
     */
    public void setMap(int x, int y, int val) {
        int gridX = 8 * x;
        int gridY = 8 * y;
        for (int xx = gridX; xx < gridX + 8; xx++) {
            for (int yy = gridY; yy < gridY + 8; yy++) {
                map[xx][yy] = val;
            }
        }
        draw(val, x, y);
    }

    @Override
    public int getCount() {
        // Total drawable count in the same order index() assigns: map, player, then each present
        // enemy.
        int count = super.getCount() + player.getCount();
        for (int i = 0; i < enemies.length; i++) {
            if (enemies[i] != null) {
                count += enemies[i].getCount();
            }
        }
        return count;
    }

    @Override
    public int index(int index) {
        // Each part receives the index after the last one the previous part returned, giving
        // consecutive indices across map, player and enemies.
        int i = player.index(super.index(index) + 1) + 1;
        for (int k = 0; k < enemies.length; k++) {
            if (enemies[k] != null) {
                i = enemies[k].index(i) + 1;
            }
        }
        return i;
    }

    @Override
    public void forRender() {
        super.forRender();
        player.forRender();
        for (int i = 0; i < enemies.length; i++) {
            if (enemies[i] != null) {
                enemies[i].forRender();
            }
        }
    }

    @Override
    public void render() {
        super.render();
        player.render();
        for (int i = 0; i < enemies.length; i++) {
            if (enemies[i] != null) {
                enemies[i].render();
            }
        }
    }

    @Override
    public void texture() {
        // Texture name 0 is bound, so the image goes to the default texture object of unit 0.
        texture = 0;
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES11.GL_GENERATE_MIPMAP, GLES20.GL_TRUE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_REPEAT);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_REPEAT);
        // These clamp settings replace the repeat wrap modes set just above.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bm, 0);
        // Size in grid units (4 pixels per grid cell): 1440×960 gives w 360, h 240.
        w = bm.getWidth() / 4;
        h = bm.getHeight() / 4;
        this.flipy = true;
        //sprites
        if (player != null) {
            player.texture();
        }
        for (int i = 0; i < enemies.length; i++) {
            if (enemies[i] != null) {
                enemies[i].texture();
            }
        }
    }

    @Override
    public void syncXY() {
        // Centers the map on its stored position. With xT, yT at 0 and w 360, h 240, x becomes -4
        // + 180 = 176 and y becomes -4 + 120 = 116.
        x = xT - 4;
        y = yT - 4;
        x += w / 2.0f;
        y += h / 2.0f;
        //sprites
        player.syncXY();
        for (int i = 0; i < enemies.length; i++) {
            if (enemies[i] != null) {
                enemies[i].syncXY();
            }
        }
    }
}
