package com.dalvebex.model.user_info.types;

import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class PatchSetting {

    public abstract int game_voice();

    public abstract int share_location();

    public static TypeAdapter<PatchSetting> typeAdapter(Gson gson) {
        return new AutoValue_PatchSetting.GsonTypeAdapter(gson);
    }

    public static PatchSetting create(int gameVoice, int shareLocation) {
        return new AutoValue_PatchSetting(gameVoice, shareLocation);
    }
}
