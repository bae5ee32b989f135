package com.dalvebex.tongzhuogame.utils.guide;

import com.dalvebex.common.utils.prefs.PreferenceUtils;

/**
 * The profile completion guide: the percentage the user has filled in, whether the guide was
 * shown, and whether it is finished. All kept in preferences.
 */
public final class GuideHelper {

    private static final String KEY_PROGRESS = "profile_guide_progress";
    private static final String KEY_SHOWN = "profile_guide_shown";
    private static final String KEY_FINISHED = "profile_guide_finished";

    private GuideHelper() {
    }

    public static int getProgress() {
        return PreferenceUtils.getInt(KEY_PROGRESS, 0);
    }

    public static void setProgress(int percent) {
        PreferenceUtils.putInt(KEY_PROGRESS, percent);
    }

    /**
     * The guide shows once, and never after the profile is finished.
     */
    public static boolean shouldShowGuide() {
        return !PreferenceUtils.getBoolean(KEY_SHOWN, false) && !PreferenceUtils.getBoolean(KEY_FINISHED, false);
    }

    public static void markGuideShown() {
        PreferenceUtils.putBoolean(KEY_SHOWN, true);
    }

    public static void finishGuide() {
        PreferenceUtils.putBoolean(KEY_FINISHED, true);
    }
}
