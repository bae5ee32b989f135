/*
 * Describes one market entry by id, url, small and large icons and a notice flag. It is
 * Parcelable, and JSON is handled by its generated Gson adapter.
 */
package com.dalvebex.model.game_live;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class MarketInfo implements Parcelable {

    public abstract String id();

    public abstract String url();

    public abstract String icon();

    public abstract String icon_big();

    public abstract boolean notice();

    public static TypeAdapter<MarketInfo> typeAdapter(Gson gson) {
        return new $AutoValue_MarketInfo.GsonTypeAdapter(gson);
    }
}
