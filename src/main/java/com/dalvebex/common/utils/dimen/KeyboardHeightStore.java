/*
 * Persists the measured soft keyboard height through PreferenceUtils, returning 0 when unset, and
 * reads a first-start flag that defaults to true.
 */
package com.dalvebex.common.utils.dimen;

import com.dalvebex.common.utils.prefs.PreferenceUtils;

public final class KeyboardHeightStore {

    private KeyboardHeightStore() {
    }

    public static void saveKeyboardHeight(int height) {
        PreferenceUtils.putInt("pref_key_soft_keyboard_height", height);
    }

    public static boolean isFirstStart() {
        return PreferenceUtils.getBoolean("pref_key_first_start", true);
    }

    public static int getKeyboardHeight() {
        return PreferenceUtils.getInt("pref_key_soft_keyboard_height", 0);
    }
}
