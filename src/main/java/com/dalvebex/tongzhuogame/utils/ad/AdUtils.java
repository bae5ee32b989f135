package com.dalvebex.tongzhuogame.utils.ad;

import com.dalvebex.common.utils.prefs.PreferenceUtils;

import java.util.ArrayList;

/**
 * Remembers, across launches, the feed ads the user marked as not interesting, so feed lists can
 * leave them out.
 */
public final class AdUtils {

    private static final String KEY_NOT_INTERESTED = "ad_not_interested";

    private AdUtils() {
    }

    public static void markNotInterested(String uniqId) {
        ArrayList<String> ids = PreferenceUtils.getStringList(KEY_NOT_INTERESTED);
        if (!ids.contains(uniqId)) {
            ids.add(uniqId);
            PreferenceUtils.putStringList(KEY_NOT_INTERESTED, ids);
        }
    }

    /**
     * True for an ad already marked not interesting, which is not to be shown again.
     */
    public static boolean isAdShown(String uniqId) {
        return PreferenceUtils.getStringList(KEY_NOT_INTERESTED).contains(uniqId);
    }
}
