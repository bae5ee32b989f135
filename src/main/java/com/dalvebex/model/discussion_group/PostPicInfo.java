package com.dalvebex.model.discussion_group;

import android.os.Parcelable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class PostPicInfo implements Parcelable {

    public abstract String pic_url();

    public abstract float pic_scale();

    public static TypeAdapter<PostPicInfo> typeAdapter(Gson gson) {
        return new $AutoValue_PostPicInfo.GsonTypeAdapter(gson);
    }
}
