package com.dalvebex.model.emoticon;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

public abstract class Emoticon {

    public abstract long _id();

    @Nullable
    public abstract Long uid();

    @Nullable
    public abstract String package_name();

    public abstract String type();

    public abstract String url();

    @Nullable
    public abstract String gif_url();

    @Nullable
    public abstract Long gif_duration();

    @Nullable
    public abstract List<String> result_urls();

    @Nullable
    public abstract String file_path();

    public static TypeAdapter<Emoticon> typeAdapter(Gson gson) {
        return new AutoValue_Emoticon.GsonTypeAdapter(gson);
    }
}
