/*
 * Immutable promotion entry read from JSON, with nullable display and link fields and three
 * required flags; it can be rebuilt with a page-specific id.
 */
package com.dalvebex.model.game;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class PromotionGame {

    @Nullable
    public abstract String id();

    @Nullable
    public abstract String name();

    @Nullable
    public abstract String icon_url();

    @Nullable
    public abstract String icon_square_url();

    @Nullable
    public abstract String to_url_android();

    @Nullable
    public abstract String to_url_ios();

    @Nullable
    public abstract String description();

    @Nullable
    public abstract String background_url();

    @Nullable
    public abstract Integer position();

    public abstract boolean send_params();

    public abstract boolean is_recommend();

    public abstract boolean is_new();

    @Nullable
    public abstract String exp();

    @Nullable
    public abstract String clc();

    /**
     * Placeholder with id "INVALID", empty strings, null position and all flags false; its name is
     * empty rather than null.
     */
    public static PromotionGame fake() {
        return new AutoValue_PromotionGame("INVALID", "", "", "", "", "", "", "", null, false, false, false, "", "");
    }

    /**
     * Only a null name fails this check, so fake(), whose name is empty, counts as valid.
     */
    public boolean isValid() {
        return name() != null;
    }

    /**
     * Returns a copy whose id is "PromotionPageMore" plus index, so index 3 gives
     * "PromotionPageMore3"; to_url_ios, exp and clc become null, send_params false, and the rest
     * is copied.
     */
    public PromotionGame updateId(int index) {
        return new AutoValue_PromotionGame("PromotionPageMore" + index, name(), icon_url(), icon_square_url(),
                to_url_android(), null, description(), background_url(), position(),
                false, is_recommend(), is_new(), null, null);
    }

    public static TypeAdapter<PromotionGame> typeAdapter(Gson gson) {
        return new AutoValue_PromotionGame.GsonTypeAdapter(gson);
    }

}
