/*
 * Wraps a single rename card count as an immutable value; its equality, hash and string form all
 * depend on that one int.
 */
package com.dalvebex.model.user_info;

abstract class $$AutoValue_RenameCardCount extends RenameCardCount {
    private final int rename_cards;

    $$AutoValue_RenameCardCount(int rename_cards) {
        this.rename_cards = rename_cards;
    }

    @Override
    public int rename_cards() {
        return rename_cards;
    }

    @Override
    public String toString() {
        return "RenameCardCount{"
                + "rename_cards=" + rename_cards
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any RenameCardCount with the same count is equal, whatever its concrete class.
        if (o instanceof RenameCardCount) {
            RenameCardCount that = (RenameCardCount) o;
            return (this.rename_cards == that.rename_cards());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // For a count of 5: h = 1, then 1000003, then 1000003 ^ 5 = 1000006.
        h *= 1000003;
        h ^= rename_cards;
        return h;
    }

}
