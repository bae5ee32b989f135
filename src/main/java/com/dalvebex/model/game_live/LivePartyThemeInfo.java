/*
 * Describes a party room theme with its images, price, duration and remaining counts; it is parsed
 * from JSON and is Parcelable. bagTheme and buySuccess build new immutable copies for the bag and
 * shop cases instead of changing this one, and equality and hashing use only id.
 */
package com.dalvebex.model.game_live;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class LivePartyThemeInfo implements Parcelable {

    public abstract String id();

    @Nullable
    public abstract String name();

    public abstract String background_url();

    public abstract String index_sigle_background_url();

    public abstract String index_multi_background_url();

    @Nullable
    public abstract String tag_icon_url();

    public abstract int coin_amount();

    public abstract String currency();

    public abstract int duration_hours();

    public abstract int remaining_times();

    @Nullable
    public abstract String origin();

    @Nullable
    public abstract String theme_type();

    public abstract long remaining_seconds();

    public abstract int vip_level();

    public boolean isAcitivty() {
        return "activity".equals(currency());
    }

    public static TypeAdapter<LivePartyThemeInfo> typeAdapter(Gson gson) {
        return new $AutoValue_LivePartyThemeInfo.GsonTypeAdapter(gson);
    }

    /**
     * Copies every value, reuses duration_hours for two constructor arguments, and marks the copy
     * with "bag" and an empty string.
     */
    public LivePartyThemeInfo bagTheme() {
        return new AutoValue_LivePartyThemeInfo(id(), name(), background_url(),
                index_sigle_background_url(), index_multi_background_url(), tag_icon_url(),
                coin_amount(), currency(), duration_hours(),
                duration_hours(), remaining_times(), "bag", "", vip_level());
    }

    /**
     * Multiplies duration_hours by 3600 to get seconds, so 2 hours gives 7200, and marks the copy
     * with 0 and "shop".
     */
    public LivePartyThemeInfo buySuccess() {
        return new AutoValue_LivePartyThemeInfo(id(), name(), background_url(),
                index_sigle_background_url(), index_multi_background_url(), tag_icon_url(),
                coin_amount(), currency(), duration_hours() * 3600,
                duration_hours(), 0, "shop", "", vip_level());
    }

    /**
     * id is not marked nullable, so the comparison has no null check; a bag copy and a shop copy
     * with the same id are equal even when their other values differ.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof LivePartyThemeInfo) {
            return ((LivePartyThemeInfo) obj).id().equals(id());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return id().hashCode();
    }
}
