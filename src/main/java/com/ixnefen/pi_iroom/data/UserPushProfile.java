/*
 * Immutable record of a user's uid with an optional veName and an optional push profile string,
 * which the Gson adapter writes as uid, ve_name and push_profile. Apart from the adapter,
 * instances come only from the builder.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nullable;

@AutoValue
public abstract class UserPushProfile {

    public static TypeAdapter<UserPushProfile> typeAdapter(Gson gson) {
        return new AutoValue_UserPushProfile.GsonTypeAdapter(gson);
    }

    public abstract String uid();

    @SerializedName("ve_name")
    @Nullable
    public abstract String veName();

    @SerializedName("push_profile")
    @Nullable
    public abstract String pushProfile();


    public static Builder builder() {
        return new $AutoValue_UserPushProfile.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        @ObjectiveCName("uid:")
        public abstract Builder uid(String uid);

        @ObjectiveCName("veName:")
        public abstract Builder veName(String veName);

        /**
         * build fails if uid was never set; veName and pushProfile may stay unset and then remain
         * null.
         */
        @ObjectiveCName("pushProfile:")
        public abstract Builder pushProfile(String profile);

        public abstract UserPushProfile build();
    }
}
