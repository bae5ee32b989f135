/*
 * Immutable record pairing a user's uid and optional veName with an integer axMode, serialized
 * under the keys uid, ve_name and ax_mode. Instances come from create, from the builder, or from
 * the Gson adapter.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nullable;

@AutoValue
public abstract class UserAxMode {

    @ObjectiveCName("createWithUid:withVeName:withAxMode:")
    public static UserAxMode create(String uid, String veName, int axMode) {
        return new AutoValue_UserAxMode(uid, veName, axMode);
    }

    public static TypeAdapter<UserAxMode> typeAdapter(Gson gson) {
        return new AutoValue_UserAxMode.GsonTypeAdapter(gson);
    }

    public abstract String uid();

    @SerializedName("ve_name")
    @Nullable
    public abstract String veName();

    @SerializedName("ax_mode")
    public abstract int axMode();

    /**
     * The builder's build rejects a missing uid or axMode because both are required; veName may be
     * left unset and then stays null.
     */
    public static Builder builder() {
        return new $AutoValue_UserAxMode.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        @ObjectiveCName("uid:")
        public abstract Builder uid(String uid);

        @ObjectiveCName("veName:")
        public abstract Builder veName(String veName);

        @ObjectiveCName("axMode:")
        public abstract Builder axMode(int axMode);

        public abstract UserAxMode build();
    }
}
