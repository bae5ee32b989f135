/*
 * Parcelable AutoValue record of a lucky gift: ids, amount, level and icon, with optional audio,
 * receiving user and webp URL. GiftInfo can carry one.
 */
package com.dalvebex.model.gift;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.user_info.types.BasicUser;

@AutoValue
public abstract class LuckyGift implements Parcelable {

    public abstract String gift_id();

    public abstract String gift_name();

    public abstract int amount();

    public abstract int level();

    public abstract String icon_url();

    @Nullable
    public abstract String audio_url();

    @Nullable
    public abstract BasicUser to_user();

    @Nullable
    public abstract String webp_url();

    public static LuckyGift fake(String url, int amount) {
        // Placeholder holding only an icon URL and amount; ids are empty, level is 0, and the
        // optional fields are null.
        return new AutoValue_LuckyGift("", "", amount, 0, url, null, null, null);
    }

    public static TypeAdapter<LuckyGift> typeAdapter(Gson gson) {
        return new $AutoValue_LuckyGift.GsonTypeAdapter(gson);
    }
}
