package com.dalvebex.model.feed;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class VoiceCardInfo implements Parcelable {

    public abstract long id();

    @Nullable
    public abstract String tag();

    public abstract int content_type();

    public abstract String content();

    @Nullable
    public abstract String name();

    @Nullable
    public abstract String singer();

    public abstract int status();

    @Nullable
    public abstract String content_type_text();

    @Nullable
    public abstract String song_card_voice_text();

    public static TypeAdapter<VoiceCardInfo> typeAdapter(Gson gson) {
        return new $AutoValue_VoiceCardInfo.GsonTypeAdapter(gson);
    }

    /**
     * A copy carrying the recognized voice text.
     */
    public VoiceCardInfo update(String voiceText) {
        return new AutoValue_VoiceCardInfo(id(), tag(), content_type(), content(), name(), singer(), status(),
                content_type_text(), voiceText);
    }
}
