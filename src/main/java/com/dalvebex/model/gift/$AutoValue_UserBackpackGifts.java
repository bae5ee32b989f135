/*
 * Holds one nullable list of backpack gifts and gives it value semantics: toString, equals and
 * hashCode all depend only on that list.
 */
package com.dalvebex.model.gift;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $AutoValue_UserBackpackGifts extends UserBackpackGifts {

    private final List<Gift> backpack_gifts;

    $AutoValue_UserBackpackGifts(
            @Nullable List<Gift> backpack_gifts) {
        // The list reference is stored exactly as passed, so changes made through the caller's
        // list show through backpack_gifts().
        this.backpack_gifts = backpack_gifts;
    }

    @Nullable
    @Override
    public List<Gift> backpack_gifts() {
        return backpack_gifts;
    }

    @Override
    public String toString() {
        return "UserBackpackGifts{"
                + "backpack_gifts=" + backpack_gifts
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any UserBackpackGifts is compared through its accessor, and two null lists count as
        // equal.
        if (o instanceof UserBackpackGifts) {
            UserBackpackGifts that = (UserBackpackGifts) o;
            return ((this.backpack_gifts == null) ? (that.backpack_gifts() == null) : this.backpack_gifts.equals(that.backpack_gifts()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from 1000003 and XORs in the list's hash, so a null list hashes to 1000003 and
        // equal lists give equal hashes.
        int h = 1000003;
        h ^= (backpack_gifts == null) ? 0 : this.backpack_gifts.hashCode();
        return h;
    }

}
