/*
 * Lists reward items together with a long point_amount. The rewards list is required, so JSON
 * without it fails when the object is built.
 */
package com.dalvebex.model.common;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class LiveEndRewardResult implements Parcelable {

    public static TypeAdapter<LiveEndRewardResult> typeAdapter(Gson gson) {
        return new $AutoValue_LiveEndRewardResult.GsonTypeAdapter(gson);
    }

    public abstract List<LiveEndRewardInfo> rewards();

    public abstract long point_amount();

}
