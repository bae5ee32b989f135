/*
 * Holds optional voice_party and game reward hints, both of type LiveRewardInfo.
 * LiveConfig.room_reward has this type, and clearLiveConfigReward drops it.
 */
package com.dalvebex.model.common;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LiveRewardType implements Parcelable {

    public static TypeAdapter<LiveRewardType> typeAdapter(Gson gson) {
        return new $AutoValue_LiveRewardType.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract LiveRewardInfo voice_party();

    @Nullable
    public abstract LiveRewardInfo game();
}
