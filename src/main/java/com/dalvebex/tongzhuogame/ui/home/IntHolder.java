/*
 * Holds a single int fixed at construction, and defines TYPE_DEFAULT as 0 and TYPE_ALT as 1.
 */
package com.dalvebex.tongzhuogame.ui.home;

public class IntHolder {
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_ALT = 1;
    private int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
