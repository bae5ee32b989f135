package com.dalvebex.tongzhuogame.utils;

import com.dalvebex.common.utils.prefs.PreferenceUtils;

/**
 * One-time flags kept in the app's shared preferences, as PreferenceUtils keeps them.
 */
public final class FlagPrefs {

    private FlagPrefs() {
    }

    public static boolean isFlagSet(String key) {
        return PreferenceUtils.getBoolean(key, false);
    }

    public static void setFlag(String key) {
        PreferenceUtils.putBoolean(key, true);
    }
}
