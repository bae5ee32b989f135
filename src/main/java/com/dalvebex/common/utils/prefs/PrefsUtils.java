package com.dalvebex.common.utils.prefs;

/**
 * The app's shared preferences, as PreferenceUtils keeps them.
 */
public final class PrefsUtils {

    private PrefsUtils() {
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return PreferenceUtils.getBoolean(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return PreferenceUtils.getString(key, defValue);
    }
}
