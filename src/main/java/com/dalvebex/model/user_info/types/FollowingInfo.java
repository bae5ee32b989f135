package com.dalvebex.model.user_info.types;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class FollowingInfo implements FollowingInfoModel, Parcelable {

    public abstract long uid();

    public static Builder builder() {
        return new $AutoValue_FollowingInfo.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder uid(long uid);

        public abstract FollowingInfo build();
    }

}
