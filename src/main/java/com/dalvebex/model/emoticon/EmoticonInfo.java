package com.dalvebex.model.emoticon;

import android.support.annotation.Nullable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class EmoticonInfo {

    public abstract String url();

    public abstract String type();

    public abstract long duration();

    @Nullable
    public abstract String result_url();

    public abstract boolean hasPlayed();

    public static TypeAdapter<EmoticonInfo> typeAdapter(Gson gson) {
        return new AutoValue_EmoticonInfo.GsonTypeAdapter(gson);
    }
}
