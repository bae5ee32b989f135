/*
 * Holds a single nullable RoomRewardInfo, online_rewards. It is Parcelable so it can travel
 * between Android components, and JSON is read by its generated adapter.
 */
package com.dalvebex.model.game_live;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class PickUpRewardInfo implements Parcelable {

    /**
     * if null, online reward not available
     */
    @Nullable
    public abstract RoomRewardInfo online_rewards();

    public static TypeAdapter<PickUpRewardInfo> typeAdapter(Gson gson) {
        return new $AutoValue_PickUpRewardInfo.GsonTypeAdapter(gson);
    }
}
