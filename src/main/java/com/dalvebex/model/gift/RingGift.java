/*
 * Parcelable AutoValue ring read from JSON. Gift.fromRing turns it into a Gift typed as ring, with
 * ring_id as id and love_score as points, keeping name, icon, description, rank score and
 * remainder.
 */
package com.dalvebex.model.gift;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class RingGift implements Parcelable {
    public abstract String ring_id();

    public abstract String name();

    public abstract String icon_url();

    @Nullable
    public abstract String description();

    public abstract int rank_score();

    public abstract int love_score();

    public abstract int remainder();

    @Nullable
    public abstract String webp_url();

    public static TypeAdapter<RingGift> typeAdapter(Gson gson) {
        return new $AutoValue_RingGift.GsonTypeAdapter(gson);
    }
}
