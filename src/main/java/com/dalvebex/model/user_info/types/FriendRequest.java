package com.dalvebex.model.user_info.types;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class FriendRequest implements Parcelable {

    public abstract long id();

    public abstract long uid();

    public abstract long friend_uid();

    public abstract int status();

    public static TypeAdapter<FriendRequest> typeAdapter(Gson gson) {
        return new AutoValue_FriendRequest.GsonTypeAdapter(gson);
    }
}
