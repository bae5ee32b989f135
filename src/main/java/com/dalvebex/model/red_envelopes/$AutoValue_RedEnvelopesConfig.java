/*
 * Holds the two coin lists of RedEnvelopesConfig as an immutable pair of references. It rejects
 * null for either list, and compares, hashes and prints by the lists' contents.
 */
package com.dalvebex.model.red_envelopes;

import java.util.List;

abstract class $AutoValue_RedEnvelopesConfig extends RedEnvelopesConfig {

    private final List<Integer> room_coins;
    private final List<Integer> group_coins;

    $AutoValue_RedEnvelopesConfig(
            List<Integer> room_coins,
            List<Integer> group_coins) {
        if (room_coins == null) {
            throw new NullPointerException("Null room_coins");
        }
        // The list reference is kept as given, so later changes made through the caller's list
        // show up in this object, its equals and its hashCode.
        this.room_coins = room_coins;
        if (group_coins == null) {
            throw new NullPointerException("Null group_coins");
        }
        this.group_coins = group_coins;
    }

    @Override
    public List<Integer> room_coins() {
        return room_coins;
    }

    @Override
    public List<Integer> group_coins() {
        return group_coins;
    }

    @Override
    public String toString() {
        return "RedEnvelopesConfig{"
                + "room_coins=" + room_coins + ", "
                + "group_coins=" + group_coins
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RedEnvelopesConfig) {
            RedEnvelopesConfig that = (RedEnvelopesConfig) o;
            // List.equals compares element by element in order, so configs holding [1, 5] and [5,
            // 1] are not equal.
            return (this.room_coins.equals(that.room_coins()))
                    && (this.group_coins.equals(that.group_coins()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= room_coins.hashCode();
        h$ *= 1000003;
        h$ ^= group_coins.hashCode();
        return h$;
    }

}
