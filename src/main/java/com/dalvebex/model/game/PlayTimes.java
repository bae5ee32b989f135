/*
 * Read-only view of a position, a play count, and an optional frequently flag and rank.
 */
package com.dalvebex.model.game;

import android.support.annotation.Nullable;

public interface PlayTimes {

    int position();

    @Nullable
    Boolean frequently();

    @Nullable
    Integer rank();

    int play_times();
}
