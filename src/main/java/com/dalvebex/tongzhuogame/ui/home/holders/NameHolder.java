/*
 * Wraps one String name set in the constructor; nothing here checks it, so it may be null.
 */
package com.dalvebex.tongzhuogame.ui.home.holders;

public class NameHolder {

    private String name;

    public NameHolder(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
