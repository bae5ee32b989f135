package com.dalvebex.tongzhuogame.ui.home.holders;

/**
 * Posted when a home tab is tapped (or asked to be); tab says which one.
 */
public class TabClickEvent {

    private int tab;

    public TabClickEvent(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return this.tab;
    }
}
