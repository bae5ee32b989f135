/*
 * Pairs a daytime and a night HomeBackgroundInfo, and either may be null, so callers must check
 * the one they use. The pair is Parcelable.
 */
package com.dalvebex.model.common;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class HomeThemeInfo implements Parcelable {

    public static TypeAdapter<HomeThemeInfo> typeAdapter(Gson gson) {
        return new $AutoValue_HomeThemeInfo.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract HomeBackgroundInfo daytime();

    @Nullable
    public abstract HomeBackgroundInfo night();

}
