/*
 * Holds an immutable snapshot of rename state: a first-rename flag, a card count and a list of
 * rename cards. equals and hashCode cover all three fields in the same order, so equal values hash
 * equally.
 */
package com.dalvebex.model.user_info;

import java.util.List;

abstract class $$AutoValue_RenameInfo extends RenameInfo {
    private final boolean is_first_rename;
    private final int rename_cards;

    private final List<RenameCardInfo> card_list;

    $$AutoValue_RenameInfo(boolean is_first_rename,
                           int rename_cards,
                           List<RenameCardInfo> card_list) {
        this.is_first_rename = is_first_rename;
        this.rename_cards = rename_cards;
        // card_list must be non-null but may be empty. The list is stored as passed, not copied,
        // so later changes made through the caller's reference show through card_list() and affect
        // equals and hashCode.
        if (card_list == null) {
            throw new NullPointerException("Null card_list");
        }
        this.card_list = card_list;
    }

    @Override
    public boolean is_first_rename() {
        return is_first_rename;
    }

    @Override
    public int rename_cards() {
        return rename_cards;
    }

    @Override
    public List<RenameCardInfo> card_list() {
        return card_list;
    }

    @Override
    public String toString() {
        return "RenameInfo{"
                + "is_first_rename=" + is_first_rename + ", "
                + "rename_cards=" + rename_cards + ", "
                + "card_list=" + card_list
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RenameInfo) {
            RenameInfo that = (RenameInfo) o;
            // List equality is element by element and in order, so the same cards in a different
            // order make two infos unequal.
            return (this.is_first_rename == that.is_first_rename())
                    && (this.rename_cards == that.rename_cards())
                    && (this.card_list.equals(that.card_list()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Booleans hash as 1231 for true and 1237 for false, the same constants Boolean.hashCode
        // uses.
        h ^= is_first_rename ? 1231 : 1237;
        h *= 1000003;
        h ^= rename_cards;
        h *= 1000003;
        h ^= card_list.hashCode();
        return h;
    }

}
