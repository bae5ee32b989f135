/*
 * Exposes an image URL with an optional expiry flag, plus factories for fresh or expired copies.
 */
package com.dalvebex.model.flashimage;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class FlashImageInfo {

    public abstract String image_url();

    @Nullable
    public abstract Boolean hasExpired();

    /**
     * A new image starts with hasExpired null, not false; markExpired sets it to true.
     */
    public static FlashImageInfo create(String imageUrl) {
        return new AutoValue_FlashImageInfo(imageUrl, null);
    }

    public static FlashImageInfo markExpired(FlashImageInfo imageInfo) {
        return new AutoValue_FlashImageInfo(imageInfo.image_url(), true);
    }

    public static TypeAdapter<FlashImageInfo> typeAdapter(Gson gson) {
        return new AutoValue_FlashImageInfo.GsonTypeAdapter(gson);
    }

}
