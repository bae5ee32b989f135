/*
 * Wraps an int turn value. startState builds an instance holding 1, and isStart compares any
 * instance's value with 1, so new TurnState(1) also counts as a start.
 */
package com.dalvebex.tongzhuogame.ui.home.holders;

public class TurnState {

    private static final int STATE_START = 1;
    private int value;

    public TurnState(int val) {
        this.value = val;
    }

    public static TurnState startState() {
        return new TurnState(TurnState.STATE_START);
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Reads state.getValue() directly, so a null argument throws a NullPointerException.
     */
    public static boolean isStart(TurnState state) {
        return state.getValue() == TurnState.STATE_START;
    }

}
