/*
 * Pairs a primitive update timestamp with a required list of ImSkinInfo as an immutable value. The
 * constructor rejects a null list, which lets equals, hashCode and toString use the list without
 * null checks.
 */
package com.dalvebex.model.user_info;

import java.util.List;

abstract class $AutoValue_AllImSkinInfo extends AllImSkinInfo {

    private final long update_timestamp;
    private final List<ImSkinInfo> list;

    $AutoValue_AllImSkinInfo(long update_timestamp, List<ImSkinInfo> list) {
        this.update_timestamp = update_timestamp;
        // The check runs before the assignment, so no instance can exist with a null list. The
        // timestamp is a primitive and needs no check.
        if (list == null) {
            throw new NullPointerException("Null list");
        }
        this.list = list;
    }

    @Override
    public long update_timestamp() {
        return update_timestamp;
    }

    @Override
    public List<ImSkinInfo> list() {
        return list;
    }

    @Override
    public String toString() {
        return "AllImSkinInfo{"
                + "update_timestamp=" + update_timestamp + ", "
                + "list=" + list
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AllImSkinInfo) {
            AllImSkinInfo that = (AllImSkinInfo) o;
            return (this.update_timestamp == that.update_timestamp())
                    && (this.list.equals(that.list()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        // Folds the 64-bit timestamp into an int by XORing its high and low halves. For (1L << 32)
        // | 5 the halves are 1 and 5, giving 4.
        h ^= (int) ((update_timestamp >>> 32) ^ update_timestamp);
        h *= 1000003;
        h ^= list.hashCode();
        return h;
    }

}
