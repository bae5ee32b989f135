package com.dalvebex.tongzhuogame.ui.home.holders;

/**
 * Wraps an int and tells whether it equals 0.
 */
public class ZeroCheck {

    public static final int ZERO = 0;

    private int number;

    public ZeroCheck(int number) {
        this.number = number;
    }

    public boolean isZero() {
        return this.number == ZERO;
    }
}
