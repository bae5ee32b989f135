/*
 * Describes a reward hint with a has_reward flag, optional guide text, an icon URL and a notice
 * icon URL. Each optional URL is paired with a primitive int height that exists even when its URL
 * is null, and both LiveRewardType and LiveEndRewardType use this class.
 */
package com.dalvebex.model.common;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LiveRewardInfo implements Parcelable {

    public static TypeAdapter<LiveRewardInfo> typeAdapter(Gson gson) {
        return new $AutoValue_LiveRewardInfo.GsonTypeAdapter(gson);
    }

    public abstract boolean has_reward();

    @Nullable
    public abstract String guide_txt();

    @Nullable
    public abstract String icon_url();

    public abstract int icon_height();

    @Nullable
    public abstract String notice_icon_url();

    public abstract int notice_icon_height();

}
