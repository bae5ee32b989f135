/*
 * Immutable couple record combining an optional partner user, ring gift and home decoration with
 * two int counters, love_level and cp_days; typeAdapter builds the generated Gson adapter from the
 * given Gson.
 */
package com.dalvebex.model.user_info;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.gift.RingGift;
import com.dalvebex.model.user_info.types.BasicUser;

@AutoValue
public abstract class CpUserInfo implements Parcelable {

    @Nullable
    public abstract BasicUser cp_user();

    @Nullable
    public abstract RingGift ring_info();

    @Nullable
    public abstract CpHomeInfo cp_home_decoration();

    /**
     * The int fields cannot be null, unlike the three nullable references above.
     */
    public abstract int love_level();

    public abstract int cp_days();

    public static TypeAdapter<CpUserInfo> typeAdapter(Gson gson) {
        return new AutoValue_CpUserInfo.GsonTypeAdapter(gson);
    }
}
