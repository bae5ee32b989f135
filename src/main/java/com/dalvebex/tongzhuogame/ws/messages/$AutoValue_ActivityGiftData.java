/*
 * Holds origin_name and gift_info and compares instances by both. The constructor checks
 * origin_name first, then gift_info, throwing a NullPointerException that names the first null it
 * finds. Because both fields are then guaranteed non-null, equals and hashCode call them directly
 * without guards.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.dalvebex.model.gift.Gift;

abstract class $AutoValue_ActivityGiftData extends ActivityGiftData {

    private final String origin_name;
    private final Gift gift_info;

    $AutoValue_ActivityGiftData(
            String origin_name,
            Gift gift_info) {
        if (origin_name == null) {
            throw new NullPointerException("Null origin_name");
        }
        this.origin_name = origin_name;
        if (gift_info == null) {
            throw new NullPointerException("Null gift_info");
        }
        // gift_info is stored as passed, so equality and hashing depend on how Gift implements
        // equals and hashCode.
        this.gift_info = gift_info;
    }

    @Override
    public String origin_name() {
        return origin_name;
    }

    @Override
    public Gift gift_info() {
        return gift_info;
    }

    @Override
    public String toString() {
        return "ActivityGiftData{"
                + "origin_name=" + origin_name + ", "
                + "gift_info=" + gift_info
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ActivityGiftData) {
            ActivityGiftData that = (ActivityGiftData) o;
            // Both parts must match; gift comparison runs only when the names are equal, because
            // && stops at the first false.
            return (this.origin_name.equals(that.origin_name()))
                    && (this.gift_info.equals(that.gift_info()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= origin_name.hashCode();
        h *= 1000003;
        h ^= gift_info.hashCode();
        return h;
    }

}
