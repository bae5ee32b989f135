/*
 * Holds an immutable, possibly null room password, with value-based equals and hashCode that treat
 * two null passwords as equal.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.Nullable;

abstract class $AutoValue_RoomPasswordData extends RoomPasswordData {

    private final String password;

    $AutoValue_RoomPasswordData(
            @Nullable final String password) {
        this.password = password;
    }

    @Nullable
    @Override
    public String password() {
        return password;
    }

    @Override
    public String toString() {
        return "RoomPasswordData{"
                + "password=" + password
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RoomPasswordData) {
            RoomPasswordData that = (RoomPasswordData) o;
            // Two objects that both have a null password are equal, and a null password is never
            // equal to a non-null one.
            return ((this.password == null) ? (that.password() == null) : this.password.equals(that.password()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        // A null password contributes 0, so the hash is then just 1000003.
        h ^= (password == null) ? 0 : this.password.hashCode();
        return h;
    }

}
