/*
 * Per-user play counters kept in KeyValueStore, keyed by the user id and game id joined as text,
 * which GameInfoRepo reads to rank games.
 */
package com.dalvebex.model.game;

import com.dalvebex.common.utils.prefs.KeyValueStore;

public final class GameModelUtils {
    private GameModelUtils() {
    }

    public static int getGamePlayTimesById(long uid, String id) {
        // uid 42 and id "abc" give key "42abc"; a missing key reads 0.
        return KeyValueStore.getKv().decodeInt(uid + id, 0);
    }

    public static void plusGamePlayTimes(long uid, String gameId) {
        int times = getGamePlayTimesById(uid, gameId);
        // Reads, adds one and writes back under the same key.
        KeyValueStore.getKv().encode(uid + gameId, times + 1);
    }

}
