package com.dalvebex.model.user_info.types;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LoginUserInfo implements Parcelable {

    public abstract LoginUser login_user();

    public abstract String official_qq();

    public static TypeAdapter<LoginUserInfo> typeAdapter(Gson gson) {
        return new AutoValue_LoginUserInfo.GsonTypeAdapter(gson);
    }

    @AutoValue
    public static abstract class LoginUser implements Parcelable {

        public abstract int id();

        public abstract String username();

        public abstract String avatar_url();

        public static TypeAdapter<LoginUserInfo.LoginUser> typeAdapter(Gson gson) {
            return new AutoValue_LoginUserInfo_LoginUser.GsonTypeAdapter(gson);
        }
    }
}
