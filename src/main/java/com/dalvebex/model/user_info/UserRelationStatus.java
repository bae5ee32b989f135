/*
 * Immutable, Parcelable status record stating whether a letter was sent and whether a relation
 * exists, with an apply_id and an optional UserRelationInfo. It is read from JSON through
 * typeAdapter.
 */
package com.dalvebex.model.user_info;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class UserRelationStatus implements Parcelable {
    public static TypeAdapter<UserRelationStatus> typeAdapter(Gson gson) {
        return new $AutoValue_UserRelationStatus.GsonTypeAdapter(gson);
    }

    /**
     * Marked nullable, so readers should check it for null rather than relying on has_relationship
     * alone.
     */
    @Nullable
    public abstract UserRelationInfo relationship();

    public abstract boolean has_send_letter();

    public abstract boolean has_relationship();

    public abstract String apply_id();

}
