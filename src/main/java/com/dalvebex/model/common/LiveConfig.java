/*
 * Holds the live-room settings that getLiveConfig returns: numeric fields, group ids, push, pull
 * and audio sections, optional log and party sections, feature flags, and optional reward and
 * danmu icon data. Instances never change, so both helpers below copy every field into a new
 * instance and change only one.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LiveConfig {

    public static TypeAdapter<LiveConfig> typeAdapter(Gson gson) {
        return new AutoValue_LiveConfig.GsonTypeAdapter(gson);
    }

    public abstract int ndselect();

    public abstract String groupid();

    @Nullable
    public abstract String audio_groupid();

    public abstract int rsport();

    public abstract int pisport();

    public abstract PushConfig push();

    public abstract PullConfig pull();

    public abstract AudioConfig audio();

    @Nullable
    public abstract LogConfig log();

    @Nullable
    public abstract PartyConfig party_room_config();

    public abstract boolean secret_room_open();

    public abstract boolean lucky_gift_open();

    @Nullable
    public abstract LiveRewardType room_reward();

    @Nullable
    public abstract LiveDanmuIcon room_danmu();

    /**
     * Copies every field and swaps in push().updatePushConfig(uid). The constructor takes fields
     * in declaration order, so adding a property means adding it here too.
     */
    public LiveConfig updateLiveConfig(String uid) {
        return new AutoValue_LiveConfig(ndselect(), groupid(), audio_groupid(), rsport(), pisport(),
                push().updatePushConfig(uid), pull(), audio(), log(), party_room_config(), secret_room_open(), lucky_gift_open(), room_reward(), room_danmu());
    }

    public LiveConfig clearLiveConfigReward() {
        return new AutoValue_LiveConfig(ndselect(), groupid(), audio_groupid(), rsport(), pisport(),
                push(), pull(), audio(), log(), party_room_config(), secret_room_open(), lucky_gift_open(), null, room_danmu());
    }
}
