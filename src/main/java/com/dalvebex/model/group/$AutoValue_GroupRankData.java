/*
 * Wraps a single list of ranked user entries as an immutable value. The constructor rejects a null
 * list. `equals` and `hashCode` delegate to the list, so order and element equality decide both.
 */
package com.dalvebex.model.group;

import java.util.List;

abstract class $AutoValue_GroupRankData extends GroupRankData {

    private final List<GroupRankUserInfo> list;

    $AutoValue_GroupRankData(
            List<GroupRankUserInfo> list) {
        // Rejecting null here means `toString`, `equals` and `hashCode` can use the list
        // unguarded. An empty list is allowed.
        if (list == null) {
            throw new NullPointerException("Null list");
        }
        this.list = list;
    }

    @Override
    public List<GroupRankUserInfo> list() {
        return list;
    }

    @Override
    public String toString() {
        return "GroupRankData{"
                + "list=" + list
                + "}";
    }

    /**
     * Equal only when both lists hold equal `GroupRankUserInfo` entries in the same order.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GroupRankData) {
            GroupRankData that = (GroupRankData) o;
            return (this.list.equals(that.list()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= list.hashCode();
        return h;
    }

}
