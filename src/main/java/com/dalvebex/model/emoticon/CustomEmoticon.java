package com.dalvebex.model.emoticon;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class CustomEmoticon {

    public abstract String url();

    public abstract String file_path();

    public static TypeAdapter<CustomEmoticon> typeAdapter(Gson gson) {
        return new AutoValue_CustomEmoticon.GsonTypeAdapter(gson);
    }

    public static CustomEmoticon create(String url, String filePath) {
        return new AutoValue_CustomEmoticon(url, filePath);
    }
}
