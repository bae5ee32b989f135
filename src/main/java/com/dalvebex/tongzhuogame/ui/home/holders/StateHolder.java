/*
 * Holds an int state fixed at construction and read with getState.
 */
package com.dalvebex.tongzhuogame.ui.home.holders;

public class StateHolder {

    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_DONE = 2;

    /**
     * The three constants name 0, 1 and 2, but the constructor accepts any int without a range
     * check.
     */
    private int state;

    public StateHolder(int state) {
        this.state = state;
    }

    public int getState() {
        return this.state;
    }
}
