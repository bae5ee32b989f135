package com.dalvebex.model.user_info.types;

import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

@AutoValue
public abstract class PagedUserExtraInfo {

    public abstract int total_number();

    public abstract int total_page();

    public abstract int before();

    public abstract int current();

    public abstract int next();

    public abstract List<UserExtraInfo> data();

    public static TypeAdapter<PagedUserExtraInfo> typeAdapter(Gson gson) {
        return new AutoValue_PagedUserExtraInfo.GsonTypeAdapter(gson);
    }
}
