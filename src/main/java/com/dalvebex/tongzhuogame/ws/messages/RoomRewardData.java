/*
 * Room reward event made of a required RewardsData, a bag id and name, and an optional bag icon
 * and zip_url, which GiftData.fakeReward turns into a lucky-gift GiftData.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
abstract public class RoomRewardData {

    abstract public RewardsData rewards();

    abstract public
    @Nullable
    String bag_icon_url();

    abstract public
    @Nullable
    String zip_url();

    abstract public String bag_id();

    abstract public String bag_name();

    public static TypeAdapter<RoomRewardData> typeAdapter(Gson gson) {
        return new AutoValue_RoomRewardData.GsonTypeAdapter(gson);
    }
}
