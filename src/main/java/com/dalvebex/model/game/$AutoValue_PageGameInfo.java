/*
 * Holds a PageGameInfo of a display count and a required list of GameInfo, with equals and
 * hashCode taken from both.
 */
package com.dalvebex.model.game;

import java.util.List;

abstract class $AutoValue_PageGameInfo extends PageGameInfo {

    private final int display_count;
    private final List<GameInfo> game_list;

    $AutoValue_PageGameInfo(
            int display_count,
            List<GameInfo> game_list) {
        this.display_count = display_count;
        // Only the list is null-checked; display_count may be any int, zero or negative included.
        if (game_list == null) {
            throw new NullPointerException("Null game_list");
        }
        // The reference is kept as given, so changing that list later changes what game_list
        // returns and alters equals and hashCode.
        this.game_list = game_list;
    }

    @Override
    public int display_count() {
        return display_count;
    }

    @Override
    public List<GameInfo> game_list() {
        return game_list;
    }

    @Override
    public String toString() {
        return "PageGameInfo{"
                + "display_count=" + display_count + ", "
                + "game_list=" + game_list
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PageGameInfo) {
            PageGameInfo that = (PageGameInfo) o;
            // List equality compares elements in order, so the same games in another order are
            // unequal.
            return (this.display_count == that.display_count())
                    && (this.game_list.equals(that.game_list()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // The int is XORed in as is, with no folding step.
        h$ ^= display_count;
        h$ *= 1000003;
        h$ ^= this.game_list.hashCode();
        return h$;
    }

}
