/*
 * Holds one required user value for a room voice star message and gives it value semantics, where
 * equality and hashing depend on that user alone and any RoomVoiceStarData can compare equal.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.dalvebex.model.user_info.types.BasicUser;

abstract class $AutoValue_RoomVoiceStarData extends RoomVoiceStarData {

    private final BasicUser target_user;

    $AutoValue_RoomVoiceStarData(BasicUser target_user) {
        // Null is refused here, which is why equals and hashCode below use the field without a
        // null check.
        if (target_user == null) {
            throw new NullPointerException("Null target_user");
        }
        this.target_user = target_user;
    }

    @Override
    public BasicUser target_user() {
        return target_user;
    }

    @Override
    public String toString() {
        return "RoomVoiceStarData{"
                + "target_user=" + target_user
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RoomVoiceStarData) {
            RoomVoiceStarData that = (RoomVoiceStarData) o;
            return (this.target_user.equals(that.target_user()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // With a user whose hashCode is 5, h becomes 1000003 ^ 5 = 1000006.
        h ^= target_user.hashCode();
        return h;
    }

}
