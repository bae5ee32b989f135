package com.dalvebex.model.achievement.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.ArrayList;

final class AutoValue_NewAchievementInfo extends $AutoValue_NewAchievementInfo {

    AutoValue_NewAchievementInfo(ArrayList<AchievementInfo> list, boolean has_new, long update_timestamp) {
        super(list, has_new, update_timestamp);
    }
}
