/*
 * Holds a group's member list together with an online-user count as an immutable value. The
 * constructor stores the given list reference and the count, and the accessors return them.
 * `equals` and `hashCode` combine both, so equality depends on the list's own element-wise
 * comparison.
 */
package com.dalvebex.model.group;

import java.util.List;

abstract class $AutoValue_GroupMembersInfo extends GroupMembersInfo {

    private final List<GroupMemberUid> uids;
    private final int online_user_count;

    $AutoValue_GroupMembersInfo(
            List<GroupMemberUid> uids,
            int online_user_count) {
        // The list must be non-null, because `equals` and `hashCode` call methods on it without a
        // guard. An empty list is accepted.
        if (uids == null) {
            throw new NullPointerException("Null uids");
        }
        this.uids = uids;
        this.online_user_count = online_user_count;
    }

    @Override
    public List<GroupMemberUid> uids() {
        return uids;
    }

    @Override
    public int online_user_count() {
        return online_user_count;
    }

    @Override
    public String toString() {
        return "GroupMembersInfo{"
                + "uids=" + uids + ", "
                + "online_user_count=" + online_user_count
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GroupMembersInfo) {
            GroupMembersInfo that = (GroupMembersInfo) o;
            // Per the List contract, `List.equals` compares elements pairwise in order. Two
            // records whose lists hold the same members in a different order are therefore not
            // equal.
            return (this.uids.equals(that.uids()))
                    && (this.online_user_count == that.online_user_count());
        }
        return false;
    }

    /**
     * Uses the same multiply-by-1000003-then-XOR scheme, with the list's hash first and the count
     * second.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= uids.hashCode();
        h *= 1000003;
        h ^= online_user_count;
        return h;
    }

}
