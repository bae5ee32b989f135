/*
 * Abstract value that pairs a list of ImSkinInfo with a long update timestamp; typeAdapter
 * supplies a new AutoValue_AllImSkinInfo.GsonTypeAdapter to read and write it.
 */
package com.dalvebex.model.user_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class AllImSkinInfo {

    public abstract long update_timestamp();

    @SuppressWarnings("mutable")
    public abstract List<ImSkinInfo> list();

    public static TypeAdapter<AllImSkinInfo> typeAdapter(Gson gson) {
        return new AutoValue_AllImSkinInfo.GsonTypeAdapter(gson);
    }
}
