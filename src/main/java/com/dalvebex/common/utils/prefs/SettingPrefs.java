package com.dalvebex.common.utils.prefs;

/**
 * Settings kept in the app's shared preferences, as PreferenceUtils keeps them.
 */
public final class SettingPrefs {

    private SettingPrefs() {
    }

    public static int getInt(String key, int defValue) {
        return PreferenceUtils.getInt(key, defValue);
    }

    public static boolean putLong(String key, long value) {
        return PreferenceUtils.putLong(key, value);
    }

    public static long getLong(String key, long defValue) {
        return PreferenceUtils.getLong(key, defValue);
    }
}
