package com.dalvebex.model.user_info;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

@AutoValue
public abstract class ImSkinInfo implements Parcelable {

    @Nullable
    public abstract String skin_id();

    @Nullable
    public abstract String name();

    @Nullable
    public abstract Boolean text_effect();

    @Nullable
    public abstract List<String> color();

    @Nullable
    public abstract String left_icon_url();

    @Nullable
    public abstract String right_icon_url();

    @Nullable
    public abstract String left_up_webp_url();

    @Nullable
    public abstract String right_up_webp_url();

    @Nullable
    public abstract String left_down_webp_url();

    @Nullable
    public abstract String right_down_webp_url();

    public static TypeAdapter<ImSkinInfo> typeAdapter(Gson gson) {
        return new AutoValue_ImSkinInfo.GsonTypeAdapter(gson);
    }
}
