/*
 * Resolves drawable and string resource ids at runtime by building a name from a prefix plus a
 * number and looking it up in the app's own package. Dan icons first map a score to a level
 * through danLevelFromScore, while rank icons append the rank directly. Resources.getIdentifier
 * returns 0 when no such name exists, so callers get 0 for unknown levels or ranks.
 */
package com.dalvebex.tongzhuogame.utils;

import android.content.Context;

public final class IconResources {

    public static final String iconPrefix = "ic_";
    public static final String liveItemBgPrefix = "bg_live_item_";
    public static final String voiceCardItemBgPrefix = "bg_voice_card_item_";
    private static final String danIconPrefix = "icon_dan_";
    private static final String danBigIconPrefix = "icon_dan_big_";
    private static final String rankTotalIconPrefix = "icon_rank_total_";
    private static final String rankCurrentIconPrefix = "icon_rank_current_";
    private static final String totalRankBgPrefix = "bg_total_rank_";

    private IconResources() {
    }

    public static int getDanIconIdByScore(Context context, int score) {
        return getDanIconIdByKey(context, String.valueOf(score));
    }

    public static int getDanBigIconId(Context context, String score) {
        int key = danLevelFromScore(score);
        return context.getResources().getIdentifier(danBigIconPrefix + key, "drawable", context.getPackageName());
    }

    public static int getDrawableId(Context context, String id) {
        return context.getResources().getIdentifier(id, "drawable", context.getPackageName());
    }

    public static int getStringId(Context context, String id) {
        return context.getResources().getIdentifier(id, "string", context.getPackageName());
    }

    public static int getDanIconIdByKey(Context context, String score) {
        int key = danLevelFromScore(score);
        return context.getResources().getIdentifier(danIconPrefix + key, "drawable", context.getPackageName());
    }

    public static int getTotalRankBgId(Context context, int rank) {
        return context.getResources().getIdentifier(totalRankBgPrefix + rank, "drawable", context.getPackageName());
    }

    private static int danLevelFromScore(String s) {
        // Integer.parseInt throws NumberFormatException on a non-numeric score string.
        int score = Integer.parseInt(s);
        // Scores move up one level per 5 points, with multiples of 5 closing a band, capped at 6.
        // For example, 5 gives 0, 7 gives 1, 10 gives 1, 30 gives 5, 31 and above give 6, and 0
        // gives -1.
        int level = score / 5;
        if (level > 6) {
            level = 6;
        } else if (score % 5 == 0) {
            level--;
        }
        return level;
    }

    public static int getRankCurrentIconId(Context context, int rank) {
        return context.getResources().getIdentifier(rankCurrentIconPrefix + rank, "drawable", context.getPackageName());
    }
}
