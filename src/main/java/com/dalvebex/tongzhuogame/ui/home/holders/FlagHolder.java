/*
 * Wraps a single boolean set at construction; isFlag returns it and nothing here changes it.
 */
package com.dalvebex.tongzhuogame.ui.home.holders;

public class FlagHolder {

    private boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return this.flag;
    }
}
