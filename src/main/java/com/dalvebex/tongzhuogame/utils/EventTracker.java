package com.dalvebex.tongzhuogame.utils;

import com.dalvebex.common.utils.prefs.PreferenceUtils;

/**
 * Each key holds one boolean flag: setFlag sets it, clearFlag clears it, and isFlagSet
 * reads it.
 */
public final class EventTracker {

    private EventTracker() {
    }

    public static boolean isFlagSet(String key) {
        // Reads the stored flag, false when absent
        return PreferenceUtils.getBoolean(key, false);
    }

    public static void clearFlag(String key) {
        // Stores false for the flag
        PreferenceUtils.putBoolean(key, false);
    }

    public static void setFlag(String key) {
        // Stores true for the flag
        PreferenceUtils.putBoolean(key, true);
    }
}
