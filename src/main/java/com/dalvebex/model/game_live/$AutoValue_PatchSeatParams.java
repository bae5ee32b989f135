/*
 * Wraps one nullable action string as an immutable value whose equality, hashing and string form
 * depend on that string alone.
 */
package com.dalvebex.model.game_live;

import android.support.annotation.Nullable;

abstract class $AutoValue_PatchSeatParams extends PatchSeatParams {

    private final String action;

    $AutoValue_PatchSeatParams(
            @Nullable String action) {
        this.action = action;
    }

    @Nullable
    @Override
    public String action() {
        return action;
    }

    @Override
    public String toString() {
        return "PatchSeatParams{"
                + "action=" + action
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PatchSeatParams) {
            PatchSeatParams that = (PatchSeatParams) o;
            return ((this.action == null) ? (that.action() == null) : this.action.equals(that.action()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        // A null action gives a hash of exactly 1000003, and any other action gives 1000003 XOR
        // action.hashCode(); there is no multiply step because there is only one field.
        h ^= this.action == null ? 0 : this.action.hashCode();
        return h;
    }

}
