package com.dalvebex.model.doll;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * The doll given in a chat message: its name and icon.
 */
public abstract class GiveDollInfo {

    public abstract String doll_name();

    public abstract String doll_icon_url();

    public static TypeAdapter<GiveDollInfo> typeAdapter(Gson gson) {
        return new AutoValue_GiveDollInfo.GsonTypeAdapter(gson);
    }

    public static GiveDollInfo create(String doll_name, String doll_icon_url) {
        return new AutoValue_GiveDollInfo(doll_name, doll_icon_url);
    }
}
