/*
 * Read-only plain challenge record with id, owner uid, win count, status and two timestamps. It is
 * parceled through its AutoValue subclass and converted from JSON by the Gson adapter that
 * typeAdapter returns.
 */
package com.dalvebex.model.game.challenge;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import org.threeten.bp.ZonedDateTime;

public abstract class GameChallengeRecord implements Parcelable {
    public abstract int id();

    public abstract String uid();

    public abstract int win_count();

    public abstract int status();

    /**
     * The timestamps are of type ZonedDateTime and must remain Serializable for parceling.
     */
    public abstract ZonedDateTime created_at();

    public abstract ZonedDateTime updated_at();

    public static TypeAdapter<GameChallengeRecord> typeAdapter(Gson gson) {
        return new $AutoValue_GameChallengeRecord.GsonTypeAdapter(gson);
    }
}
