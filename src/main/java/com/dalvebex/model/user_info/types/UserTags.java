package com.dalvebex.model.user_info.types;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.ArrayList;

@AutoValue
public abstract class UserTags implements Parcelable {

    public abstract ArrayList<String> tags();

    public static TypeAdapter<UserTags> typeAdapter(Gson gson) {
        return new AutoValue_UserTags.GsonTypeAdapter(gson);
    }

    public static UserTags create(ArrayList<String> tags) {
        return new AutoValue_UserTags(tags);
    }
}
