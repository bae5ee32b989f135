/*
 * Immutable value class behind FriendLocationItem.create. It holds a non-null user and a nullable
 * location, and builds equality, hashing and toString from those two fields. equals accepts any
 * FriendLocationItem, comparing the users and treating two null locations as equal.
 */
package com.dalvebex.tongzhuogame.ui.relationship.model;

import android.support.annotation.Nullable;

import com.dalvebex.model.user_info.types.ResultLocation;
import com.dalvebex.model.user_info.types.UserInfoModel;

final class RelationshipModelValue extends FriendLocationItem {
    private final UserInfoModel user;
    private final ResultLocation location;

    RelationshipModelValue(UserInfoModel user, @Nullable ResultLocation location) {
        // Rejecting null here keeps user non-null, which equals and hashCode dereference without
        // checking.
        if (user == null) {
            throw new NullPointerException("Null user");
        }
        this.user = user;
        this.location = location;
    }

    @Nullable
    @Override
    public ResultLocation getLocation() {
        return location;
    }

    @Override
    public UserInfoModel getUser() {
        return user;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof FriendLocationItem) {
            FriendLocationItem that = (FriendLocationItem) obj;
            return this.user.equals(that.getUser()) && (this.location == null ? that.getLocation() == null : this.location.equals(that.getLocation()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each field's hash in turn. A null location contributes
        // 0, which matches equals treating two null locations as equal.
        int h = 1;
        h *= 1000003;
        h ^= this.user.hashCode();
        h *= 1000003;
        h ^= (location == null) ? 0 : this.location.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "RelationshipModel{"
                + "user=" + user + ", "
                + "location=" + location
                + "}";
    }
}
