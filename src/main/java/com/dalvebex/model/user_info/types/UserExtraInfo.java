package com.dalvebex.model.user_info.types;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class UserExtraInfo implements UserExtraModel, Parcelable {

    public abstract long uid();

    @Nullable
    public abstract String remark();

    public static Builder builder() {
        return new $AutoValue_UserExtraInfo.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder uid(long uid);
        public abstract Builder remark(String remark);

        public abstract UserExtraInfo build();
    }

    public static TypeAdapter<UserExtraInfo> typeAdapter(Gson gson) {
        return new AutoValue_UserExtraInfo.GsonTypeAdapter(gson);
    }

    /**
     * Stands in where no extra row is stored: no remark.
     */
    public static UserExtraInfo fake() {
        return builder().uid(0L).remark(null).build();
    }
}
