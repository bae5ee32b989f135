/*
 * A menu row description holding a label string resource, a background drawable resource and a
 * text color, where 0 in the last two means unset. The three constructors differ only in how many
 * of these values they fill. The getters are package-private and are read by BottomMenuAdapter.
 */
package com.dalvebex.tongzhuogame.utils.widget.bottommenu;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public class MenuItem2 {

    @StringRes
    private int textRes;
    @DrawableRes
    private int backgroundRes;
    private int textColor;

    public MenuItem2(@StringRes int textRes) {
        this.textRes = textRes;
    }

    int getBackgroundRes() {
        return backgroundRes;
    }

    int getTextColor() {
        return textColor;
    }

    int getTextRes() {
        return textRes;
    }

    public MenuItem2(int textRes, int backgroundRes) {
        this.textRes = textRes;
        this.backgroundRes = backgroundRes;
    }

    public MenuItem2(int textRes, int backgroundRes, int textColor) {
        this.textRes = textRes;
        this.backgroundRes = backgroundRes;
        this.textColor = textColor;
    }
}
