/*
 * Process-wide static counters that limit how often a string-keyed action may be requested.
 * canRequest checks a key, recordRequest increments it, and reset clears every key.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.effects;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts requests per key; a key may be requested until it has been recorded MAX_REQUEST times.
 */

public final class RequestThrottle {
    private static Map<String, Integer> requestCounts;
    private static final int MAX_REQUEST = 3;

    static {
        requestCounts = new HashMap<>();
    }

    private RequestThrottle() {
    }

    public static boolean canRequest(String action) {
        // A missing or non-positive count reads as 1. The first record stores 1 and the third
        // stores 3, so with MAX_REQUEST 3 the key is refused only after that third record.
        return requestCounts == null
                || ((requestCounts.get(action) == null ? 1 : (requestCounts.get(action) > 0 ? requestCounts.get(action) : 1)) < MAX_REQUEST);
    }

    public static void recordRequest(String action) {
        if (requestCounts != null) {
            int count = (requestCounts.get(action) == null ? 1 : (requestCounts.get(action) > 0 ? requestCounts.get(action) + 1 : 1));
            requestCounts.put(action, count);
        }
    }

    public static void reset() {
        if (requestCounts != null) {
            requestCounts.clear();
        }
    }


}
