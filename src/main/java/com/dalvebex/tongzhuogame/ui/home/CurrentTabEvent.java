/*
 * Carries a tab type, TYPE_FIRST (0) or TYPE_SECOND (1), and a count; the one-argument constructor
 * leaves count at its default of zero.
 */
package com.dalvebex.tongzhuogame.ui.home;

public class CurrentTabEvent {

    public static final int TYPE_FIRST = 0;
    public static final int TYPE_SECOND = 1;

    private int type;
    private int count;

    public CurrentTabEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public CurrentTabEvent(int type, int count) {
        this.count = count;
        this.type = type;
    }
}
