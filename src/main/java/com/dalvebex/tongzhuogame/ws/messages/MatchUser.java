/*
 * Compact user profile for match and fight messages, readable from JSON and Parcelable. The local
 * factories fill only the id, name, avatar and an optional decoration url, so gender is 0 and
 * birthday is null unless the data came from JSON or a Parcel.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.user_info.types.UserInfoModel;

import org.threeten.bp.ZonedDateTime;

@AutoValue
abstract public class MatchUser implements Parcelable {
    abstract public long uid();

    abstract public String username();

    abstract public String avatar_url();

    abstract public int gender();

    abstract public
    @Nullable
    String pendant_decoration_url();

    abstract public
    @Nullable
    ZonedDateTime birthday();

    public static TypeAdapter<MatchUser> typeAdapter(Gson gson) {
        return new $AutoValue_MatchUser.GsonTypeAdapter(gson);
    }

    /**
     * Takes only uid, username and avatar_url from the UserInfoModel, and username and avatar_url
     * must be non-null.
     */
    public static MatchUser create(UserInfoModel u) {
        return new AutoValue_MatchUser(u.uid(), u.username(), u.avatar_url(), 0, null, null);
    }

    public static MatchUser create(long uid, String username, String avatarUrl) {
        return new AutoValue_MatchUser(uid, username, avatarUrl, 0, null, null);
    }

    public static MatchUser create(long uid, String username, String avatarUrl, String socialFrame) {
        return new AutoValue_MatchUser(uid, username, avatarUrl, 0, socialFrame, null);
    }
}
