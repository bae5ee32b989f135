package com.dalvebex.tongzhuogame.utils;

import com.dalvebex.common.utils.prefs.PreferenceUtils;

/**
 * Each key holds one boolean flag: getBooleanList sets it, getStringList clears it, and contains3
 * reads it.
 */
public final class EventTracker {

    private EventTracker() {
    }

    public static boolean contains3(String key) {
        // Reads the stored flag, false when absent
        return PreferenceUtils.getBoolean(key, false);
    }

    public static void getStringList(String key) {
        // Stores false for the flag
        PreferenceUtils.putBoolean(key, false);
    }

    public static void getBooleanList(String key) {
        // Stores true for the flag
        PreferenceUtils.putBoolean(key, true);
    }
}
