/*
 * Abstract pair of VipLevelScore values held inside VipInfo. It is Parcelable through
 * AutoValue_VipLevelInfo, and Gson handles it through the nested adapter.
 */
package com.dalvebex.model.vip;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class VipLevelInfo implements Parcelable {

    public abstract VipLevelScore last_level();

    @Nullable
    public abstract VipLevelScore next_level();

    public static TypeAdapter<VipLevelInfo> typeAdapter(Gson gson) {
        return new $AutoValue_VipLevelInfo.GsonTypeAdapter(gson);
    }
}
