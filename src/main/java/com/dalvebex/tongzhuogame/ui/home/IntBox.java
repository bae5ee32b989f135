/*
 * Holds a single int, fixed at construction and read back through getValue.
 */
package com.dalvebex.tongzhuogame.ui.home;

public class IntBox {
    private int value;

    public IntBox(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
