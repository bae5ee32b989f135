package com.dalvebex.common.utils.prefs;

/**
 * The user's marks kept in the app's shared preferences, as PreferenceUtils keeps them.
 */
public final class UserPrefs {

    private UserPrefs() {
    }

    public static boolean putLong(String key, long value) {
        return PreferenceUtils.putLong(key, value);
    }

    public static long getLong(String key, long defValue) {
        return PreferenceUtils.getLong(key, defValue);
    }
}
