package com.dalvebex.model.achievement.types;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import org.threeten.bp.ZonedDateTime;

@AutoValue
public abstract class AchievementInfo implements Parcelable {

    public abstract String id();

    public abstract String name();

    public abstract String description();

    public abstract int level();

    public abstract int valid_days();

    public abstract boolean using();

    public abstract String to_url();

    public abstract ZonedDateTime expired_at();

    public abstract String icon_url();

    public abstract float icon_scale();

    public abstract int vip_score();

    public abstract String webp_url();

    public abstract boolean support_webp();

    public static TypeAdapter<AchievementInfo> typeAdapter(Gson gson) {
        return new AutoValue_AchievementInfo.GsonTypeAdapter(gson);
    }
}
