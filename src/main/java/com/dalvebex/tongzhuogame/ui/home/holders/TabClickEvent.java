package com.dalvebex.tongzhuogame.ui.home.holders;

/**
 * Posted when a home tab is tapped (or asked to be); tab says which one, subTab which page inside
 * it when that matters (the feed: 0 super feed, otherwise the normal feed).
 */
public class TabClickEvent {

    private int tab;
    private int subTab;

    public TabClickEvent(int tab) {
        this.tab = tab;
    }

    public TabClickEvent(int tab, int subTab) {
        this.tab = tab;
        this.subTab = subTab;
    }

    public int getTab() {
        return this.tab;
    }

    public int getSubTab() {
        return this.subTab;
    }
}
