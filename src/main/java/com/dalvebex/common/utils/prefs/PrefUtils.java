package com.dalvebex.common.utils.prefs;

/**
 * The app's shared preferences, as PreferenceUtils keeps them.
 */
public final class PrefUtils {

    private PrefUtils() {
    }

    public static boolean putString(String key, String value) {
        return PreferenceUtils.putString(key, value);
    }

    public static String getString(String key, String defValue) {
        return PreferenceUtils.getString(key, defValue);
    }
}
