/*
 * Immutable, Parcelable record of a relation with another user: its id, the partner's uid, a tag
 * and the remaining seconds, read from JSON through the Gson adapter that typeAdapter returns.
 */
package com.dalvebex.model.user_info;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class UserRelationInfo implements Parcelable {
    public static TypeAdapter<UserRelationInfo> typeAdapter(Gson gson) {
        return new $AutoValue_UserRelationInfo.GsonTypeAdapter(gson);
    }

    public abstract String id();

    public abstract long with_uid();

    public abstract String tag();

    public abstract long remain_seconds();

}
