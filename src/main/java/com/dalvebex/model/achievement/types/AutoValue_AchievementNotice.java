package com.dalvebex.model.achievement.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class AutoValue_AchievementNotice extends $AutoValue_AchievementNotice {

    AutoValue_AchievementNotice(boolean has_new, long update_timestamp, String notice_txt, String info_icon_url, int info_icon_height) {
        super(has_new, update_timestamp, notice_txt, info_icon_url, info_icon_height);
    }
}
