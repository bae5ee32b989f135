/*
 * Immutable AutoValue model that holds an optional nested User, which has an optional username and
 * avatar_url; each class has its own Gson adapter. Because every level is nullable, callers need
 * to check user() and each of its fields for null.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class YesterdayStarUser {

    @Nullable
    public abstract User user();

    public static TypeAdapter<YesterdayStarUser> typeAdapter(Gson gson) {
        return new AutoValue_YesterdayStarUser.GsonTypeAdapter(gson);
    }

    @AutoValue
    public abstract static class User {

        @Nullable
        public abstract String username();

        @Nullable
        public abstract String avatar_url();

        public static TypeAdapter<User> typeAdapter(Gson gson) {
            return new AutoValue_YesterdayStarUser_User.GsonTypeAdapter(gson);
        }
    }
}
