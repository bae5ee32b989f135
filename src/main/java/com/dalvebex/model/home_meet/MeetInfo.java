/*
 * Abstract value type for the meet game info: two nullable URLs, an update timestamp, a rank score
 * and a nullable scene. typeAdapter returns the Gson adapter from AutoValue_MeetInfo.
 */
package com.dalvebex.model.home_meet;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class MeetInfo {

    @Nullable
    public abstract String game_url();

    @Nullable
    public abstract String game_zip_url();

    public abstract long update_timestamp();

    public abstract long meet_rank_score();

    @Nullable
    public abstract String scene();

    public static TypeAdapter<MeetInfo> typeAdapter(Gson gson) {
        return new AutoValue_MeetInfo.GsonTypeAdapter(gson);
    }
}
