package com.dalvebex.model.achievement.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import org.threeten.bp.ZonedDateTime;

final class AutoValue_AchievementInfo extends $AutoValue_AchievementInfo {

    AutoValue_AchievementInfo(String id, String name, String description, int level, int valid_days, boolean using, String to_url, ZonedDateTime expired_at, String icon_url, float icon_scale, int vip_score, String webp_url, boolean support_webp) {
        super(id, name, description, level, valid_days, using, to_url, expired_at, icon_url, icon_scale, vip_score, webp_url, support_webp);
    }
}
