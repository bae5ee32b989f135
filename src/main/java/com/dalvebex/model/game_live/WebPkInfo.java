/*
 * Immutable, Parcelable wrapper read by Gson that pairs optional ranking details with an optional
 * list of user strings. isValid reports true only when rank_info is present; top_user may still be
 * null.
 */
package com.dalvebex.model.game_live;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class WebPkInfo implements Parcelable {

    public static TypeAdapter<WebPkInfo> typeAdapter(Gson gson) {
        return new AutoValue_WebPkInfo.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract WebPkPreData rank_info();

    @Nullable
    public abstract List<String> top_user();

    public boolean isValid() {
        return rank_info() != null;
    }
}
