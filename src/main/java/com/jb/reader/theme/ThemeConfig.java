package com.jb.reader.theme;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/** One reading theme: page colour and the text and line colours drawn on it. */
public class ThemeConfig {
    public int themeId;
    public int bgColor;
    public int textColor;
    public int selectedTextColor;
    public int lineColor;
    public int titleTextColor;
    public int backIconRes;
    public int itemBackground;

    public ThemeConfig(int themeId, int bgColor, int textColor, int selectedTextColor, int lineColor) {
        this.themeId = themeId;
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.selectedTextColor = selectedTextColor;
        this.lineColor = lineColor;
        this.titleTextColor = textColor;
    }

    public Drawable getBackground() {
        return new ColorDrawable(bgColor);
    }

    public int getBackgroundColor() {
        return bgColor;
    }
}
