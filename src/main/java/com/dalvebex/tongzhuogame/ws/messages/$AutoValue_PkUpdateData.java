/*
 * Immutable value holding a required list of PkRankData entries, with equals, hashCode and
 * toString all based on that one list.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.dalvebex.model.game_live.PkRankData;

import java.util.List;

abstract class $AutoValue_PkUpdateData extends PkUpdateData {
    private final List<PkRankData> room_gift_fight;

    $AutoValue_PkUpdateData(List<PkRankData> room_gift_fight) {
        // Rejecting null here means room_gift_fight() never returns null; the list reference is
        // kept as passed, without copying.
        if (room_gift_fight == null) {
            throw new NullPointerException("Null room_gift_fight");
        }
        this.room_gift_fight = room_gift_fight;
    }

    @Override
    public List<PkRankData> room_gift_fight() {
        return room_gift_fight;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PkUpdateData) {
            PkUpdateData that = (PkUpdateData) o;
            // Equality follows List.equals, so the lists must hold equal PkRankData elements in
            // the same order.
            return (this.room_gift_fight.equals(that.room_gift_fight()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.room_gift_fight.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "PkUpdateData{"
                + "room_gift_fight=" + room_gift_fight
                + "}";
    }
}
