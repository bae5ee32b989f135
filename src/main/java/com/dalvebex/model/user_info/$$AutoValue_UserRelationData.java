/*
 * Holds an immutable view of one relation: a required id, a remaining time in seconds, and an
 * optional with_user BasicUser, tag and AiUserInfo. Only id is checked for null; everything else
 * is stored as given. toString lists all five fields, printing null for absent ones.
 */
package com.dalvebex.model.user_info;

import android.support.annotation.Nullable;

import com.dalvebex.model.user_info.types.AiUserInfo;
import com.dalvebex.model.user_info.types.BasicUser;

abstract class $$AutoValue_UserRelationData extends UserRelationData {
    private final String id;
    private final long remain_seconds;
    private final BasicUser with_user;
    private final String tag;
    private final AiUserInfo ai_info;

    $$AutoValue_UserRelationData(String id, long remain_seconds, @Nullable BasicUser with_user, @Nullable String tag, @Nullable AiUserInfo ai_info) {
        if (id == null) {
            throw new NullPointerException("Null id");
        } else {
            this.id = id;
            // remain_seconds is a long with no range check, so zero or negative values are kept as
            // they are.
            this.remain_seconds = remain_seconds;
            this.with_user = with_user;
            this.tag = tag;
            this.ai_info = ai_info;
        }
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public long remain_seconds() {
        return remain_seconds;
    }

    @Nullable
    @Override
    public BasicUser with_user() {
        return with_user;
    }

    @Nullable
    @Override
    public String tag() {
        return tag;
    }

    @Nullable
    @Override
    public AiUserInfo ai_info() {
        return ai_info;
    }

    public String toString() {
        return "UserRelationData{id=" + id + ", remain_seconds=" + remain_seconds + ", with_user=" + with_user + ", tag=" + tag + ", ai_info=" + ai_info + "}";
    }

}
