package com.dalvebex.model.user_info;

import com.dalvebex.common.utils.prefs.PreferenceUtils;

/**
 * Remembers in the preferences whether the user has followed anyone through the app; until then
 * the following feed may show recommendations.
 */
public final class RecommendPrefUtil {

    private static final String KEY_FOLLOWING_ADDED = "recommend_following_added";

    private RecommendPrefUtil() {
    }

    public static void addFollowing() {
        PreferenceUtils.putBoolean(KEY_FOLLOWING_ADDED, true);
    }

    public static boolean canShowRecommends() {
        return !PreferenceUtils.getBoolean(KEY_FOLLOWING_ADDED, false);
    }
}
