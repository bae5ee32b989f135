package com.dalvebex.model.achievement.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class AutoValue_AchievementNoticeInfo extends $AutoValue_AchievementNoticeInfo {

    AutoValue_AchievementNoticeInfo(AchievementNotice achievement) {
        super(achievement);
    }
}
