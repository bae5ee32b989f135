/*
 * Holds one int counter that callers read with getCounter and can overwrite at any time with
 * setCounter.
 */
package com.dalvebex.tongzhuogame.ui.home.holders;

public class CounterHolder {

    private int counter;

    public CounterHolder(int counter) {
        this.counter = counter;
    }

    public int getCounter() {
        return this.counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }
}
