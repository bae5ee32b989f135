/*
 * Immutable holder for one match mode; the constructor does not check the value against
 * MODE_SINGLE or MODE_MULTI.
 */
package com.dalvebex.tongzhuogame.ui.match_game.mode;

public class MatchEvent {
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private int mode;

    public MatchEvent(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
