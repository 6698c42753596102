/*
 * Runs the joystick-controlled sprite on the shared grid in gv.mtrx. update ticks at most every 20
 * ms: it reads gv.joytic, turns the direction into an animation row and calls move, whose moveU,
 * moveD, moveR and moveL overrides probe cells with canMove and write the player's mark into map.
 * canMove also collects bonuses through isBonus, which raise persisted app settings. The player
 * owns a pool of Bomb objects that shoot arms. getCount, index, forRender, render and syncXY each
 * cover the player and then every bomb whose status is above zero, so their slot numbering stays
 * in step.
 */
package sprites;

import ha.gapps.game.badbomb.GameSetting;
import ha.gapps.game.badbomb.GameView;
import ha.gapps.game.badbomb.R;

import java.util.ArrayList;
import java.util.List;

import sounds.Sound;

public class Player extends Enemy {
    int xStart, yStart;
    /**
     * Extra hits the player survives; exp ends the game only once this drops below zero.
     */
    public int live;
    public List<Bomb> bombs;
    /**
     * Millisecond timestamps: tdraw paces the walk animation and t paces update.
     */
    private long tdraw, t;

    public Player(GameView gv) {
        super(gv);
        bmX = 0;
        xframestep = 5;
        yframestep = 5;


        drct = -1;
        // With id -100, the value -id written into map cells is 100, a positive mark, so it never
        // trips the negative-cell check in update.
        id = -100;
        bombs = new ArrayList<>();
        for (int n = 0; n < gv.app.bomb_number; n++) {
            bombs.add(new Bomb(gv));
        }

        init();

        path = "player.png";
        // The texture is a 5 by 5 atlas; w and h are set before texture() so the loaded image size
        // does not replace them.
        textureU = 5;
        textureV = 5;
        w = 8;
        h = 8;
        texture();
    }

    private void init() {
        if (gv.mtrx != null) {
            for (int w = 0; w < wT; w++)
                for (int h = 0; h < hT; h++) {
                    xT = w;
                    gv.mtrx.map[w][yT + h] = -id;
                }
        }
    }

    @Override
    public void update() {
        // invisible stays true while the player is alive; exp clears it on death, and from then on
        // update does nothing.
        if (!invisible)
            return;

        // Four points inset from the player's edges are sampled, and a negative value in any of
        // them counts as a hit.
        if (gv.mtrx.map[xT + 3][yT + 2] < 0
                || gv.mtrx.map[xT + wT - 3][yT + hT - 2] < 0
                || gv.mtrx.map[xT + 3][yT + hT - 2] < 0
                || gv.mtrx.map[xT + wT - 3][yT + 2] < 0)
            exp();

        if (System.currentTimeMillis() - t > 20l) {
            t = System.currentTimeMillis();
            drct = gv.joytic.move;

            //move
            if (drct < 0 || drct >= 4) {
                // Any value outside 0..3 means no input, so the standing frame 0 is shown and no
                // move is made.
                xframe = 0;
            } else {
                //direction frame
                switch (drct) {
                    case RIGHT:
                        yframe = 3;
                        break;
                    case DOWN:
                        yframe = 1;
                        break;
                    case LEFT:
                        yframe = 2;
                        break;
                    case UP:
                        yframe = 0;
                        break;
                }
                move();
                nextFrame();
            }

            if (gv.joytic.shoot) {
                shoot();
                // Clearing the flag means one press places at most one bomb.
                gv.joytic.shoot = false;
            }

            for (Bomb bomb : bombs) {
                bomb.update();
            }
        }
    }

    private void nextFrame() {
        // Frames advance at most every 40 ms; with xframestep 5 the cycle is 1, 2, 3 and back to
        // 1, which keeps frame 0 for standing still.
        if (System.currentTimeMillis() - tdraw > 40) {
            tdraw = System.currentTimeMillis();
            xframe++;
            if (xframe >= xframestep - 1)
                xframe = 1;
        }
    }

    public void shoot() {
        // Only a bomb with status 0 can be placed; if none is free, or the cell is refused,
        // nothing is placed.
        for (Bomb bomb : bombs) {
            if (bomb.status != 0)
                continue;

            // snap to the nearest 8-unit cell
            int x = Math.round(xT / 8.0F) * 8;
            // Example: xT 13 and yT 11 give 1.625 rounded to 2, so 16, and 1.375 rounded to 1, so
            // 8. The bomb lands in grid cell [2][1].
            int y = Math.round(yT / 8.0F) * 8;

            if (!gv.mtrx.canBomb(x, y))
                continue;


            bomb.xT = x;
            bomb.yT = y;
            bomb.status = 1;
            bomb.time = Bomb.TIME_EXP;
            bomb.reset();

            gv.mtrx.mapSprites[x / 8][y / 8] = bomb;
            break;
        }
    }

    @Override
    public void draw(GameView gv) {
        if (xframe >= xframestep - 1)
            xframe = 1;
        for (Bomb bomb : bombs) {
            bomb.preForDraw();
        }
    }

    @Override
    protected void exp() {
        live--;
        // Example: live 0 becomes -1 here and ends the game, while live 2 absorbs two hits and
        // ends on the third.
        if (live < 0) {
            Sound.PLAY(R.raw.player_die);
            // Power and bomb count are reset to 1 and saved, so the next game starts from the base
            // values.
            gv.app.power = 1;
            gv.app.bomb_number = 1;
            gv.app.save();
            destroy();
            invisible = false;
            gv.lose();
        }
    }

    public void setStartPos(int x, int y) {
        xStart = x;
        xT = x;

        yStart = y;
        yT = y;
    }

    private boolean isBonus(int x, int y) {
        int xpos = x / 8;
        int ypos = y / 8;
        switch (gv.mtrx.mapBonus[xpos][ypos]) {
            case Bomb.BONUS_EXP: // power bonus
                Sound.PLAY(R.raw.bonus);
                gv.mtrx.clear(xpos * 8, ypos * 8);
                gv.mtrx.mapBonus[xpos][ypos] = 0;
                powerUp();
                return true;

            case Bomb.BONUS_NUM: // extra bomb bonus
                Sound.PLAY(R.raw.bonus);
                gv.mtrx.clear(xpos * 8, ypos * 8);
                gv.mtrx.mapBonus[xpos][ypos] = 0;
                bombNumUp();
                return true;
        }
        return false;
    }

    @Override
    protected boolean canMove(int x, int y) {
        // Bounds are checked first because the lookups below index map directly.
        if (y < 0 || y >= GameSetting.HEIGHT_BY_GRID
                || x < 0 || x >= GameSetting.WIDTH_BY_GRID)
            return false;

        int t = gv.mtrx.map[x][y];

        // isBonus runs before the result is decided, so probing a bonus cell collects it even when
        // another probed cell blocks the move.
        boolean isbonus = isBonus(x, y);
        if (t <= 0 || isbonus || t==200)
            return true;
        else return false;
    }

    @Override
    protected void moveD() {
        // The move steps first and then tests the leading row; if that row is blocked, the step is
        // undone.
        yT++;
        for (int n = 0; n < wT; n++) {
            if (!canMove(xT + n, yT + hT - 1)) {
                yT--;
                // When blocked, the player slides sideways if the cell past the left or right
                // corner is free, which lets it round corners.
                if (canMove(xT, yT + hT))
                    moveL();
                else if (canMove(xT + wT - 1, yT + hT))
                    moveR();
                return;
            }
        }

        // After a successful step, the new rows take the -id mark and the row left behind is reset
        // to 0.
        for (int n = 0; n < wT; n++) {
            gv.mtrx.map[xT + n][yT] = -id;
            gv.mtrx.map[xT + n][yT - 1] = 0;
            gv.mtrx.map[xT + n][yT + hT - 1] = -id;
        }
    }

    @Override
    protected void moveU() {
        yT--;
        //check
        for (int n = 0; n < wT; n++) {
            if (!canMove(xT + n, yT)) {
                yT++;
                if (canMove(xT, yT - 1))
                    moveL();
                else if (canMove(xT + wT - 1, yT - 1))
                    moveR();
                return;
            }
        }

        for (int n = 0; n < hT; n++) {
            gv.mtrx.map[xT + n][yT] = -id;
            gv.mtrx.map[xT + n][yT + wT - 1] = -id;
            gv.mtrx.map[xT + n][yT + wT] = 0;
        }
    }

    @Override
    protected void moveR() {
        // Same step, test and undo pattern along x; when blocked, the player slides up or down
        // past a free corner.
        xT++;
        for (int n = 0; n < hT; n++) {
            if (!canMove(xT + wT - 1, yT + n)) {
                xT--;
                if (canMove(xT + wT, yT))
                    moveU();
                else if (canMove(xT + wT, yT + hT - 1))
                    moveD();
                return;
            }
        }

        for (int n = 0; n < wT; n++) {
            gv.mtrx.map[xT][yT + n] = -id;
            gv.mtrx.map[xT + hT - 1][yT + n] = -id;
            gv.mtrx.map[xT - 1][yT + n] = 0;
        }
    }

    @Override
    protected void moveL() {
        xT--;
        for (int n = 0; n < wT; n++) {
            if (!canMove(xT, yT + n)) {
                xT++;
                if (canMove(xT - 1, yT))
                    moveU();
                else if (canMove(xT - 1, yT + hT - 1))
                    moveD();
                return;
            }
        }

        for (int n = 0; n < wT; n++) {
            gv.mtrx.map[xT][yT + n] = -id;
            gv.mtrx.map[xT + hT - 1][yT + n] = -id;
            gv.mtrx.map[xT + hT][yT + n] = 0;
        }
    }

    public void powerUp() {
        gv.app.power++;
        gv.app.save();
    }

    public void bombNumUp() {
        gv.app.bomb_number++;
        gv.app.save();
        // A new bomb joins the pool, so the pool keeps matching the raised bomb_number.
        bombs.add(new Bomb(gv));
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        for (int i = 0; i < bombs.size(); i++) {
            if (bombs.get(i).status > 0)
                count += bombs.get(i).getCount();
        }
        return count;
    }

    @Override
    public int index(int index) {
        // Example: called with 5 and two armed bombs that each return their argument, the player
        // takes 5, the bombs take 6 and 7, and the result is 8.
        int i = super.index(index) + 1;
        for (int k = 0; k < bombs.size(); k++) {
            if (bombs.get(k).status > 0) {
                i = bombs.get(k).index(i) + 1;
            }
        }
        return i;
    }

    @Override
    public void forRender() {
        super.forRender();
        for (int i = 0; i < bombs.size(); i++) {
            if (bombs.get(i).status > 0)
                bombs.get(i).forRender();
        }
    }

    @Override
    public void render() {
        super.render();
        for (int i = 0; i < bombs.size(); i++) {
            if (bombs.get(i).status > 0)
                bombs.get(i).render();
        }
    }

    @Override
    public void syncXY() {
        super.syncXY();
        for (int i = 0; i < bombs.size(); i++) {
            if (bombs.get(i).status > 0)
                bombs.get(i).syncXY();
        }
    }
}
