package com.dalvebex.model.emoticon;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

public abstract class EmoticonPackage {

    public abstract long id();

    public abstract String icon_url();

    public abstract List<Emoticon> emoticons();

    public static TypeAdapter<EmoticonPackage> typeAdapter(Gson gson) {
        return new AutoValue_EmoticonPackage.GsonTypeAdapter(gson);
    }
}
