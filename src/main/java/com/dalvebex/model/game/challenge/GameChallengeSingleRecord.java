/*
 * Read-only single-challenge record: the plain record's fields plus an optional next challenge. It
 * is parceled by its AutoValue subclass and read from JSON through the adapter that typeAdapter
 * returns.
 */
package com.dalvebex.model.game.challenge;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import org.threeten.bp.ZonedDateTime;

public abstract class GameChallengeSingleRecord implements Parcelable {

    public abstract int id();

    public abstract String uid();

    public abstract int win_count();

    public abstract int status();

    public abstract ZonedDateTime created_at();

    public abstract ZonedDateTime updated_at();

    /**
     * May be null, so callers must check it before reading the next game id or score.
     */
    @Nullable
    public abstract GameChallengeSingleNext next_challenge();

    public static TypeAdapter<GameChallengeSingleRecord> typeAdapter(Gson gson) {
        return new $AutoValue_GameChallengeSingleRecord.GsonTypeAdapter(gson);
    }
}
