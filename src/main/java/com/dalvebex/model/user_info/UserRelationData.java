/*
 * Immutable, Parcelable entry tying an id to a partner user, remaining seconds, an optional tag
 * and optional AI info, read from JSON through typeAdapter. Entries can also be built from an AI
 * user with create.
 */
package com.dalvebex.model.user_info;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.user_info.types.AiUserInfo;
import com.dalvebex.model.user_info.types.BasicUser;

@AutoValue
public abstract class UserRelationData implements Parcelable {
    public static TypeAdapter<UserRelationData> typeAdapter(Gson gson) {
        return new $AutoValue_UserRelationData.GsonTypeAdapter(gson);
    }

    /**
     * The AI's ai_id becomes id, remain_seconds is copied, with_user is
     * BasicUser.fake(aiUserInfo), and the AiUserInfo itself is kept as ai_info.
     */
    public static UserRelationData create(String tag, AiUserInfo aiUserInfo) {
        return new AutoValue_UserRelationData(aiUserInfo.ai_id(), aiUserInfo.remain_seconds(),
                BasicUser.fake(aiUserInfo), tag, aiUserInfo);
    }

    public abstract String id();

    public abstract long remain_seconds();

    @Nullable
    public abstract BasicUser with_user();

    @Nullable
    public abstract String tag();

    @Nullable
    public abstract AiUserInfo ai_info();

    /**
     * Equality uses id alone, so two entries with the same id but different remain_seconds or tag
     * are equal in sets and maps; hashCode must stay on id to keep that contract.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof UserRelationData) {
            return id().equals(((UserRelationData) obj).id());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return id().hashCode();
    }
}
