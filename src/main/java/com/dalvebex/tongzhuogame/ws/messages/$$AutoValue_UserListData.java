/*
 * Holds user_list and two int counts and compares by all three. The constructor rejects a null
 * user_list with a NullPointerException, while an empty list and any count value, including zero
 * or a negative number, are accepted. equals and hashCode read the fields in the same order.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import java.util.List;

/**
 * Abstract with a package-private constructor, so instances come only from a concrete subclass in
 * this package.
 */
abstract class $$AutoValue_UserListData extends UserListData {

    private final List<Long> user_list;
    private final int visitor_count;
    private final int online_user_count;

    $$AutoValue_UserListData(
            List<Long> user_list,
            int visitor_count,
            int online_user_count) {
        // The null check keeps user_list non-null, which lets equals and hashCode dereference it
        // without a guard. The list is stored as passed, not copied.
        if (user_list == null) {
            throw new NullPointerException("Null user_list");
        }
        this.user_list = user_list;
        this.visitor_count = visitor_count;
        this.online_user_count = online_user_count;
    }

    @Override
    public List<Long> user_list() {
        return user_list;
    }

    @Override
    public int visitor_count() {
        return visitor_count;
    }

    @Override
    public int online_user_count() {
        return online_user_count;
    }

    @Override
    public String toString() {
        return "UserListData{"
                + "user_list=" + user_list + ", "
                + "visitor_count=" + visitor_count + ", "
                + "online_user_count=" + online_user_count
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UserListData) {
            UserListData that = (UserListData) o;
            // List equality depends on element order, so the same ids in a different order compare
            // unequal.
            return (this.user_list.equals(that.user_list()))
                    && (this.visitor_count == that.visitor_count())
                    && (this.online_user_count == that.online_user_count());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.user_list.hashCode();
        h *= 1000003;
        h ^= this.visitor_count;
        h *= 1000003;
        h ^= this.online_user_count;
        return h;
    }

}
