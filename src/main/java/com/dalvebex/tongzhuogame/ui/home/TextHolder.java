/*
 * Mutable box for one String; anyone holding the same instance sees later setText changes.
 */
package com.dalvebex.tongzhuogame.ui.home;

public class TextHolder {
    private String text;

    public TextHolder(String str) {
        this.text = str;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
