/*
 * Describes a banner through abstract accessors: id, name, target URLs, image URL, an optional top
 * user, a send_params flag and an optional template.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.user_info.types.BasicUser;

public abstract class BannerInfo {
    public abstract String id();

    public abstract String name();

    public abstract String to_url();

    @Nullable
    public abstract String to_url2();

    public abstract String banner_url();

    @Nullable
    public abstract BasicUser top_one_user();

    public abstract boolean send_params();

    @Nullable
    public abstract String template_banner();

    /**
     * Gson uses the returned adapter to read and write BannerInfo, since the abstract type has no
     * constructor Gson can call.
     */
    public static TypeAdapter<BannerInfo> typeAdapter(Gson gson) {
        return new AutoValue_BannerInfo.GsonTypeAdapter(gson);
    }
}
