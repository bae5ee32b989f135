/*
 * Wraps one int count set in the constructor and only read afterwards, since nothing writes it
 * again.
 */
package com.dalvebex.tongzhuogame.ui.home.holders;

public class CountHolder {

    private int count;

    public CountHolder(int count) {
        this.count = count;
    }

    public int getCount() {
        return this.count;
    }
}
