package com.dalvebex.common.utils.pref;

import com.dalvebex.common.utils.prefs.PreferenceUtils;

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

    public static boolean putLong(String key, long value) {
        return PreferenceUtils.putLong(key, value);
    }

    public static long getLong(String key, long defValue) {
        return PreferenceUtils.getLong(key, defValue);
    }
}
