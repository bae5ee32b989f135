package com.dalvebex.model.user_info.types;

import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class UserCoin {

    public abstract int amount();

    public abstract boolean has_cash_record();

    public abstract int withdrawal_min_point();

    @Nullable
    public abstract String first_error_message();

    public static TypeAdapter<UserCoin> typeAdapter(Gson gson) {
        return new AutoValue_UserCoin.GsonTypeAdapter(gson);
    }
}
