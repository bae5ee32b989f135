/*
 * Immutable, Parcelable record that pairs an apply uid with a target uid and carries a tag, an int
 * status and a UserRelationLetter. It is read from JSON through the Gson adapter from typeAdapter,
 * keyed by accessor name.
 */
package com.dalvebex.model.user_info;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.user_info.types.BasicUser;

@AutoValue
public abstract class UserRelationApplyInfo implements Parcelable {
    public static TypeAdapter<UserRelationApplyInfo> typeAdapter(Gson gson) {
        return new $AutoValue_UserRelationApplyInfo.GsonTypeAdapter(gson);
    }

    public abstract String id();

    /**
     * Only the two BasicUser snapshots are marked nullable; the uids are primitive longs and are
     * always present.
     */
    @Nullable
    public abstract BasicUser apply_user();

    @Nullable
    public abstract BasicUser target_user();

    public abstract long target_uid();

    public abstract long apply_uid();

    public abstract String tag();

    public abstract int status();

    public abstract UserRelationLetter letter();
}
