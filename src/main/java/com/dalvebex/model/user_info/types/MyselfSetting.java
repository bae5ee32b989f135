package com.dalvebex.model.user_info.types;

import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import org.threeten.bp.ZonedDateTime;

@AutoValue
public abstract class MyselfSetting {

    public abstract long id();

    public abstract long uid();

    public abstract int game_voice();

    public abstract int share_location();

    public abstract ZonedDateTime created_at();

    public abstract ZonedDateTime updated_at();

    public abstract boolean user_teenager_mode_open();

    public static TypeAdapter<MyselfSetting> typeAdapter(Gson gson) {
        return new AutoValue_MyselfSetting.GsonTypeAdapter(gson);
    }
}
