package com.dalvebex.common.utils.prefs;

/**
 * The app's shared preferences, as PreferenceUtils keeps them.
 */
public final class Prefs {

    private Prefs() {
    }

    public static boolean putBoolean(String key, boolean value) {
        return PreferenceUtils.putBoolean(key, value);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return PreferenceUtils.getBoolean(key, defValue);
    }
}
