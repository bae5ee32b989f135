/*
 * Holds a single required reason string, compared and hashed by that string alone.
 */
package com.dalvebex.tongzhuogame.ws.messages;

abstract class $$AutoValue_LeaveData extends LeaveData {

    private final String reason;

    $$AutoValue_LeaveData(
            String reason) {
        // A null reason is rejected here, which lets equals and hashCode call the string's methods
        // without null checks.
        if (reason == null) {
            throw new NullPointerException("Null reason");
        }
        this.reason = reason;
    }

    @Override
    public String reason() {
        return reason;
    }

    @Override
    public String toString() {
        return "LeaveData{"
                + "reason=" + reason
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LeaveData) {
            LeaveData that = (LeaveData) o;
            return (this.reason.equals(that.reason()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The result is 1000003 ^ reason.hashCode(), a single round of the same multiply-then-xor
        // mixing.
        int h = 1;
        h *= 1000003;
        h ^= reason.hashCode();
        return h;
    }

}
