/*
 * Holds the mutable state of one sprite, which the renderer thread advances every frame: position,
 * a state code, a frame counter and the drawable id to draw. Only STATE_ACTIVE sprites are
 * touchable. Changing to a different state resets the counter, so each state's animation starts
 * from zero.
 */
package com.dalvebex.tongzhuogame.utils.widget.redpacketrain;

public class FallingPacket {

    // 正常下落，可被点击
    public static final int STATE_ACTIVE = 1;
    // 被点击，稍后开始爆炸
    public static final int STATE_HIT = 3;
    // 原地播放爆炸动画
    public static final int STATE_FALLEN = 5;
    //星星飘动
    public static final int STATE_DRIFT = 12;

    /**
     * Packet number set by the renderer. It stays -1 for sprites that never get one, such as the
     * stars, so a lookup by packet number never matches them.
     */
    private int index = -1;
    private int x;
    private int y;
    private int state = STATE_ACTIVE;
    private int elapsed; // 状态变更后经过了多少帧
    private int imageRes;

    public FallingPacket() {
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getIndex() {
        return index;
    }

    public int moveY(int offset) {
        y += offset;
        return y;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isTouchable() {
        return state == STATE_ACTIVE;
    }

    public void setElapsed(int elapsed) {
        this.elapsed = elapsed;
    }

    public int advanceElapsed(int ms) {
        elapsed += ms;
        return elapsed;
    }

    public int moveX(int offset) {
        x += offset;
        return x;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setState(int state) {
        // Only a real change resets the counter, so setting the same state again does not restart
        // that state's animation.
        if (this.state != state) {
            elapsed = 0;
        }
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public FallingPacket(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public boolean hitsPoint(int touchX, int touchY) {
        return false;
    }

    public boolean hitTest(int tx, int ty, int imgWidth, int imgHeight) {
        boolean xOnBitmap, yOnBitmap;

        // Bounds are strict: with x = 100 and width 230, only tx from 101 to 329 hits, so a touch
        // exactly on an edge misses.
        xOnBitmap = (tx > x) && (tx < x + imgWidth);
        yOnBitmap = (ty > y) && (ty < y + imgHeight);

        return xOnBitmap && yOnBitmap;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
