/*
 * Splits an end reward by kind: game reuses LiveRewardInfo, while voice_party holds a
 * LiveEndRewardResult with item lists. Either part may be null.
 */
package com.dalvebex.model.common;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LiveEndRewardType implements Parcelable {

    public static TypeAdapter<LiveEndRewardType> typeAdapter(Gson gson) {
        return new $AutoValue_LiveEndRewardType.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract LiveRewardInfo game();

    @Nullable
    public abstract LiveEndRewardResult voice_party();

}
