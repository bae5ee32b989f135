/*
 * Stores a GroupSnapshot's type, member list and GroupInfo, each of them optional, and provides
 * value equality, hashing and a text form over them.
 */
package game.dalvebex.im.provider.group;

import android.support.annotation.Nullable;

import com.dalvebex.model.group.GroupInfo;

import java.util.List;

abstract class GroupSnapshotBase extends GroupSnapshot {

    /**
     * Any argument may be null. The list reference is kept without a copy, so later changes to
     * that list appear in users().
     */
    GroupSnapshotBase(@Nullable String type, @Nullable List<EaseUser> users, @Nullable GroupInfo groupInfo) {
        this.type = type;
        this.users = users;
        this.groupInfo = groupInfo;
    }

    private final String type;
    private final List<EaseUser> users;
    private final GroupInfo groupInfo;

    @Override
    @Nullable
    public GroupInfo groupInfo() {
        return groupInfo;
    }
    @Override
    @Nullable
    public String type() {
        return type;
    }
    @Override
    @Nullable
    public List<EaseUser> users() {
        return users;
    }
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any GroupSnapshot and compares the three values through its accessors. The
        // groupInfo comparison relies on GroupInfo's own equals.
        if (o instanceof GroupSnapshot) {
            GroupSnapshot that = (GroupSnapshot) o;
            return (this.type == null ? that.type() == null : this.type.equals(that.type()))
                    && (this.users == null ? that.users() == null : this.users.equals(that.users()))
                    && (this.groupInfo == null ? that.groupInfo() == null : this.groupInfo.equals(that.groupInfo()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 before mixing in the next field, so the result depends
        // on the order type, users, groupInfo. Since equals and hashCode use the same three
        // fields, equal objects get equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (users == null) ? 0 : users.hashCode();
        h *= 1000003;
        h ^= (groupInfo == null) ? 0 : groupInfo.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // The label reads GroupMemberCmdData and prints groupInfo under the key group_info.
        return "GroupMemberCmdData{"
                + "type=" + type + ", "
                + "users=" + users + ", "
                + "group_info=" + groupInfo
                + "}";
    }

}
