/*
 * Wraps one String text set at construction; nothing here checks it for null.
 */
package com.dalvebex.tongzhuogame.ui.home.holders;

public class TextHolder {

    private String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

}
