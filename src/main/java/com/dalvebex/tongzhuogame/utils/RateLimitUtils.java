/*
 * Sliding-window rate limits for greeting, matching and sending danmu, stored in preferences as a
 * list of action timestamps under one key per action. The can methods check the stored history
 * against the key's limits without changing it. The record methods append the current time and
 * drop the oldest entry once the list is full, so checking and recording are separate calls.
 * LimitConfig pairs each key with its maximum count and window length.
 */
package com.dalvebex.tongzhuogame.utils;

import com.dalvebex.common.utils.prefs.PreferenceUtils;

import java.util.ArrayList;

import timber.log.Timber;

public final class RateLimitUtils {

    private RateLimitUtils() {
    }

    public static boolean canGreet() {
        return canAct("pref_greet_time");
    }

    public static boolean canMatch() {
        return canAct("pref_limit_match_time");
    }

    public static boolean canSendDanmu() {
        return canAct("pref_send_danmu_limit_time");
    }

    public static void recordGreet() {
        recordAction("pref_greet_time");
    }

    public static void recordMatch() {
        recordAction("pref_limit_match_time");
    }

    public static void recordDanmu() {
        recordAction("pref_send_danmu_limit_time");
    }

    /**
     * Greeting allows 3 actions per 60 s. With stored times 0, 10000 and 20000 ms, a call at 50000
     * finds the list full and returns false, because 50000 - 0 is not over 60000; a call at 60001
     * returns true.
     */
    private static boolean canAct(String pref) {
        long now = System.currentTimeMillis();
        LimitConfig config = new LimitConfig(pref).load();
        ArrayList<Long> timestamps = config.getTimestamps();
        int maxCount = config.getMaxCount();
        int intervalMs = config.getIntervalMs();
        // No stored list means the action has never been recorded, so it is allowed.
        if (timestamps == null) {
            return true;
        }
        int size = timestamps.size();
        if (size < maxCount) {
            return true;
        } else if (size == maxCount) {
            // Index 0 is the oldest of the last maxCount actions, so the window is measured from
            // it.
            long startTimestamp = timestamps.get(0);
            return now - startTimestamp > intervalMs;
        }
        return true;
    }

    private static void recordAction(String pref) {
        LimitConfig config = new LimitConfig(pref).load();
        ArrayList<Long> timestamps = config.getTimestamps();
        if (timestamps == null) {
            timestamps = new ArrayList<>();
        }
        // Trimming before appending keeps the list at most maxCount long, which keeps index 0 as
        // the oldest entry canAct compares against.
        if (timestamps.size() >= config.getMaxCount()) {
            timestamps.remove(0);
        }
        timestamps.add(System.currentTimeMillis());
        Timber.d("currentTimeMillis = " + timestamps.toString());
        PreferenceUtils.putLongList(config.getKey(), timestamps);
    }

    private static class LimitConfig {
        private ArrayList<Long> timestamps;
        private String key;
        private int intervalMs;
        private int maxCount;

        LimitConfig(String key) {
            this.key = key;
        }

        int getIntervalMs() {
            return intervalMs;
        }

        int getMaxCount() {
            return maxCount;
        }

        public String getKey() {
            return key;
        }

        ArrayList<Long> getTimestamps() {
            return timestamps;
        }

        /**
         * Reloads the timestamps from preferences on every call. Matching allows 6 actions per 5
         * minutes, and greeting and danmu each allow 3 per minute; an unrecognized key leaves both
         * limits at 0.
         */
        LimitConfig load() {
            timestamps = PreferenceUtils.getLongList(key);
            switch (key) {
                case "pref_greet_time":
                    maxCount = 3;
                    intervalMs = 60 * 1000;
                    break;
                case "pref_limit_match_time":
                    maxCount = 6;
                    intervalMs = 300 * 1000;
                    break;
                case "pref_send_danmu_limit_time":
                    maxCount = 3;
                    intervalMs = 60 * 1000;
                    break;
                default:
                    break;
            }
            return this;
        }
    }
}
