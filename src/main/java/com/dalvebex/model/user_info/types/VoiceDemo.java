package com.dalvebex.model.user_info.types;

import android.net.Uri;
import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class VoiceDemo {

    @Nullable
    public abstract Uri avatar_uri();

    @Nullable
    public abstract String voice_name();

    public static TypeAdapter<VoiceDemo> typeAdapter(Gson gson) {
        return new AutoValue_VoiceDemo.GsonTypeAdapter(gson);
    }

    public static VoiceDemo create(Uri avatarUri, String voiceName) {
        return new AutoValue_VoiceDemo(avatarUri, voiceName);
    }
}
