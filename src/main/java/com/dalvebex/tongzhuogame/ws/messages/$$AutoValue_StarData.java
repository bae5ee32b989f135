/*
 * Wraps the single can_broadcast flag with an accessor, equality based on that flag alone, a
 * matching hashCode and a toString.
 */
package com.dalvebex.tongzhuogame.ws.messages;

abstract class $$AutoValue_StarData extends StarData {

    private final boolean can_broadcast;

    $$AutoValue_StarData(
            boolean can_broadcast) {
        this.can_broadcast = can_broadcast;
    }

    @Override
    public boolean can_broadcast() {
        return can_broadcast;
    }

    @Override
    public String toString() {
        return "StarData{"
                + "can_broadcast=" + can_broadcast
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof StarData) {
            StarData that = (StarData) o;
            return (this.can_broadcast == that.can_broadcast());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Two hashCode results are possible: for true, 1 × 1000003 = 1000003, and 1000003 XOR 1231
        // = 1001100; for false, 1000003 XOR 1237 = 1001110.
        int h = 1;
        h *= 1000003;
        h ^= this.can_broadcast ? 1231 : 1237;
        return h;
    }

}
