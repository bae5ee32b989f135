/*
 * Static presets for MenuItem2 that pair a background selector with a text color; the class cannot
 * be instantiated.
 */
package com.dalvebex.tongzhuogame.utils.widget.bottommenu;

import android.support.annotation.StringRes;

import com.dalvebex.tongzhuogame.R;

public final class MenuItemFactory {

    private MenuItemFactory() {
    }

    public static MenuItem2 createBlue(@StringRes int textRes) {
        return new MenuItem2(textRes, R.drawable.bg_blue_9a4cff_selector, 0xFFFFFFFF);
    }

    public static MenuItem2 createWhite(@StringRes int textRes) {
        return new MenuItem2(textRes, R.drawable.bg_white_f7f9f8_selector, 0xFF323232);
    }

    public static MenuItem2 createPlain(@StringRes int textRes) {
        // Background and color stay 0, so BottomMenuAdapter falls back to its defaults, which
        // match createBlue's selector and white text.
        return new MenuItem2(textRes);
    }

    public static MenuItem2 createRed(@StringRes int textRes) {
        return new MenuItem2(textRes, R.drawable.bg_red_fa3c50_selector, 0xFFFFFFFF);
    }

    public static MenuItem2 createYellow(@StringRes int textRes) {
        return new MenuItem2(textRes, R.drawable.bg_yellow_ffc500_selector, 0xFFFFFFFF);
    }


}
