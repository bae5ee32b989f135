/*
 * Immutable value object of sixteen properties, fifteen nullable Strings and one int, assembled
 * through a fluent Builder and read or written as JSON through a Gson TypeAdapter. Callers get a
 * Builder from builder(), call the setters they need in any order, and finish with build(). Any
 * String property left unset stays null in the built instance.
 */
package com.dalvebex.model.game.types;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class GameServerParam {

    @Nullable
    public abstract String serverUrl();

    @Nullable
    public abstract String token();

    @Nullable
    public abstract String userId();

    @Nullable
    public abstract String cacert();

    @Nullable
    public abstract String version();

    @Nullable
    public abstract String nickname();

    @Nullable
    public abstract String iconUrl();

    @Nullable
    public abstract String tzId();

    @Nullable
    public abstract String roomId();

    @Nullable
    public abstract String gameId();

    @Nullable
    public abstract String liveMode();

    public abstract int appVersion();

    @Nullable
    public abstract String isVip();

    @Nullable
    public abstract String sex();

    @Nullable
    public abstract String openMusic();

    @Nullable
    public abstract String nameLength();

    /**
     * Returns a new, empty builder on every call, so two callers never share partly filled state.
     */
    public static Builder builder() {
        return new $AutoValue_GameServerParam.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        /**
         * Each setter returns the same Builder for chaining. The method name, not the parameter
         * name (caCert, versionCode), decides which property is set, and calling a setter twice
         * keeps the last value.
         */
        public abstract Builder serverUrl(String serverUrl);

        public abstract Builder token(String token);

        public abstract Builder userId(String userId);

        public abstract Builder cacert(String caCert);

        public abstract Builder version(String version);

        public abstract Builder nickname(String nickname);

        public abstract Builder iconUrl(String iconUrl);

        public abstract Builder tzId(String tzId);

        public abstract Builder roomId(String roomId);

        public abstract Builder gameId(String gameId);

        public abstract Builder liveMode(String liveMode);

        public abstract Builder appVersion(int versionCode);

        public abstract Builder isVip(String isVip);

        public abstract Builder sex(String sex);

        public abstract Builder openMusic(String openMusic);

        public abstract Builder nameLength(String nameLength);

        public abstract GameServerParam build();
    }

    public static TypeAdapter<GameServerParam> typeAdapter(Gson gson) {
        return new AutoValue_GameServerParam.GsonTypeAdapter(gson);
    }

}
