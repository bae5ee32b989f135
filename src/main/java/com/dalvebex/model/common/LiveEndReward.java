/*
 * Wraps one optional room_reward of type LiveEndRewardType. Unlike LiveConfig.room_reward, which
 * uses LiveRewardType, its voice_party part carries a LiveEndRewardResult.
 */
package com.dalvebex.model.common;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LiveEndReward implements Parcelable {

    public static TypeAdapter<LiveEndReward> typeAdapter(Gson gson) {
        return new $AutoValue_LiveEndReward.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract LiveEndRewardType room_reward();

}
