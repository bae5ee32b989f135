/*
 * Describes one danmu style item parsed from JSON, with pricing, display and theme values, and
 * adds helpers that classify it by its currency and theme_type strings. Equality and hashing go by
 * id alone, so hash-based collections treat items with the same id as one.
 */
package com.dalvebex.model.game_live;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class DanmuStyleInfo implements Parcelable {

    public abstract int remaining_times();

    @Nullable
    public abstract String currency();

    public abstract int coin_amount();

    @Nullable
    public abstract String content();

    public abstract boolean room_whole();

    @Nullable
    public abstract String webp_url();

    @Nullable
    public abstract String color();

    @Nullable
    public abstract String danmu_txt();

    @Nullable
    public abstract String id();

    public abstract boolean has_comment_area();

    public abstract boolean cover_show();

    @Nullable
    public abstract List<String> text_effect();

    @Nullable
    public abstract String feed_uniq_id();

    @Nullable
    public abstract String pic_url();

    public abstract int rate();

    @Nullable
    public abstract String voice_url();

    @Nullable
    public abstract String theme_type();

    @Nullable
    public abstract String theme_background_url();

    @Nullable
    public abstract String theme_background_url_ios();

    @Nullable
    public abstract String name();

    @Nullable
    public abstract String origin();

    public abstract int vip_level();

    public static TypeAdapter<DanmuStyleInfo> typeAdapter(Gson gson) {
        return new $AutoValue_DanmuStyleInfo.GsonTypeAdapter(gson);
    }


    /**
     * Builds an instance from fixed literals and nulls rather than from JSON; the inspection is
     * silenced because null goes into values the IDE checks.
     */
    public static DanmuStyleInfo fake() {
        //noinspection ConstantConditions
        return new AutoValue_DanmuStyleInfo("default", "", "",
                "gold", 0, "", "",
                2, false, "",
                0, "", "", false, 0, null,
                null, null, null, null, null, false);
    }

    /**
     * True only for non-bag items priced in "activity"; for example, currency "activity" with
     * theme_type "bag" gives false.
     */
    public boolean isShopActivity() {
        return !isBag() && isActivity();
    }

    public boolean isBag() {
        return "bag".equals(theme_type());
    }

    public boolean isActivity() {
        return "activity".equals(currency());

    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // With a null id this returns false for every argument; otherwise any DanmuStyleInfo with
        // an equal id matches, whatever its other values.
        if (obj instanceof DanmuStyleInfo && id() != null) {
            return id().equals(((DanmuStyleInfo) obj).id());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes by id to stay consistent with equals; a null id falls back to identity hashing.
        if (id() != null) {
            return id().hashCode();
        } else {
            return super.hashCode();
        }
    }
}
