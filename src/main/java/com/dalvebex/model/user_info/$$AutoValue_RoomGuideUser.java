/*
 * Groups a BasicUser, a RoomInfo and a list of tag strings into one immutable value. All three are
 * required to be non-null. equals and hashCode delegate to each field's own equals and hashCode,
 * in the same order, so equal values give equal hashes.
 */
package com.dalvebex.model.user_info;

import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.user_info.types.BasicUser;

import java.util.List;

abstract class $$AutoValue_RoomGuideUser extends RoomGuideUser {
    private final BasicUser user;
    private final RoomInfo room_info;
    private final List<String> tags;

    $$AutoValue_RoomGuideUser(BasicUser user,
                              RoomInfo room_info,
                              List<String> tags) {
        // The checks run user, room_info, tags; the first null found is reported and construction
        // stops there.
        if (user == null) {
            throw new NullPointerException("Null user");
        }
        this.user = user;
        if (room_info == null) {
            throw new NullPointerException("Null room_info");
        }
        this.room_info = room_info;
        // tags may be empty but not null. It is stored without copying, so changes made through
        // the caller's reference remain visible.
        if (tags == null) {
            throw new NullPointerException("Null tags");
        }
        this.tags = tags;
    }

    @Override
    public BasicUser user() {
        return user;
    }

    @Override
    public RoomInfo room_info() {
        return room_info;
    }

    @Override
    public List<String> tags() {
        return tags;
    }

    @Override
    public String toString() {
        return "RoomGuideUser{"
                + "user=" + user + ", "
                + "room_info=" + room_info + ", "
                + "tags=" + tags
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RoomGuideUser) {
            RoomGuideUser that = (RoomGuideUser) o;
            // The result depends on the BasicUser and RoomInfo equals implementations, while tags
            // compare element by element in order.
            return (this.user.equals(that.user()))
                    && (this.room_info.equals(that.room_info()))
                    && (this.tags.equals(that.tags()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= user.hashCode();
        h *= 1000003;
        h ^= room_info.hashCode();
        h *= 1000003;
        h ^= tags.hashCode();
        return h;
    }

}
