package com.dalvebex.model.feed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class FeedVoiceRecognizeResult {

    public abstract String task_id();

    public abstract long status();

    public abstract String message();

    public abstract String result();

    public static TypeAdapter<FeedVoiceRecognizeResult> typeAdapter(Gson gson) {
        return new AutoValue_FeedVoiceRecognizeResult.GsonTypeAdapter(gson);
    }
}
