/*
 * Immutable holder for UserRelationshipListData with three nullable fields: user, tag and ai_info.
 * The accessors return the stored references, and toString, equals and hashCode all cover these
 * same three fields, so instances with equal fields compare equal and hash alike.
 */
package com.dalvebex.model.user_info;

import android.support.annotation.Nullable;

import com.dalvebex.model.user_info.types.AiUserInfo;
import com.dalvebex.model.user_info.types.BasicUser;

abstract class $AutoValue_UserRelationshipListData extends UserRelationshipListData {

    private final BasicUser user;
    private final String tag;
    private final AiUserInfo ai_info;

    $AutoValue_UserRelationshipListData(
            @Nullable BasicUser user,
            @Nullable String tag,
            @Nullable AiUserInfo ai_info) {
        this.user = user;
        this.tag = tag;
        this.ai_info = ai_info;
    }

    @Nullable
    @Override
    public BasicUser user() {
        return user;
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

    @Override
    public String toString() {
        return "UserRelationshipListData{"
                + "user=" + user + ", "
                + "tag=" + tag + ", "
                + "ai_info=" + ai_info
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UserRelationshipListData) {
            UserRelationshipListData that = (UserRelationshipListData) o;
            // The comparison goes through that's accessor methods rather than its fields, so any
            // UserRelationshipListData implementation can match; for each field two nulls count as
            // equal.
            return (this.user == null ? that.user() == null : this.user.equals(that.user()))
             && (this.tag == null ? that.tag() == null : this.tag.equals(that.tag()))
             && (this.ai_info == null ? that.ai_info() == null : this.ai_info.equals(that.ai_info()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in one field's hash, with null adding 0;
        // with all three fields null the result is 1000003 cubed, wrapped by int overflow.
        int h = 1;
        h *= 1000003;
        h ^= (user == null) ? 0 : this.user.hashCode();
        h *= 1000003;
        h ^= (tag == null) ? 0 : this.tag.hashCode();
        h *= 1000003;
        h ^= (ai_info == null) ? 0 : this.ai_info.hashCode();
        return h;
    }

}
