/*
 * Gson-parsed, immutable result holding a slogan, an integer score and a BasicUser. All three are
 * non-@Nullable, so AutoValue's constructor rejects null for them.
 */
package com.dalvebex.model.game_live;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.user_info.types.BasicUser;

@AutoValue
public abstract class SongRecognizeResult {

    public static TypeAdapter<SongRecognizeResult> typeAdapter(Gson gson) {
        return new AutoValue_SongRecognizeResult.GsonTypeAdapter(gson);
    }

    public abstract String slogan();

    public abstract int score();

    public abstract BasicUser user();
}
