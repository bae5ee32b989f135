/*
 * Carries an optional action, seat id and voice seat for a seat message, with equality, hashing
 * and the string form all built from those three values. Every field may be null, so each
 * comparison and hash step treats null as a value of its own instead of failing.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.Nullable;

import com.dalvebex.model.game_live.SeatInfo;

abstract class $AutoValue_SeatData extends SeatData {

    private final String action;

    private final String seat_id;

    private final SeatInfo voice_seat;

    $AutoValue_SeatData(
            @Nullable String action,
            @Nullable String seat_id,
            @Nullable SeatInfo voice_seat) {
        this.action = action;
        this.seat_id = seat_id;
        this.voice_seat = voice_seat;
    }

    @Nullable
    @Override
    public String action() {
        return action;
    }

    @Nullable
    @Override
    public String seat_id() {
        return seat_id;
    }

    @Nullable
    @Override
    public SeatInfo voice_seat() {
        return voice_seat;
    }

    @Override
    public String toString() {
        return "SeatData{"
                + "action=" + action + ", "
                + "seat_id=" + seat_id + ", "
                + "voice_seat=" + voice_seat
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SeatData) {
            SeatData that = (SeatData) o;
            // Each field must match, with null equal only to null; the other side is read through
            // its accessors, so an instance of any SeatData subclass can compare equal.
            return ((this.action == null) ? (that.action() == null) : this.action.equals(that.action()))
                    && ((this.seat_id == null) ? (that.seat_id() == null) : this.seat_id.equals(that.seat_id()))
                    && ((this.voice_seat == null) ? (that.voice_seat() == null) : this.voice_seat.equals(that.voice_seat()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003, wrapping on int overflow, then XORs the next field's
        // hash with 0 for null, so field order matters and three nulls give 1000003 cubed as a
        // wrapped int, an odd number and never 0.
        int h = 1;
        h *= 1000003;
        h ^= (action == null) ? 0 : this.action.hashCode();
        h *= 1000003;
        h ^= (seat_id == null) ? 0 : this.seat_id.hashCode();
        h *= 1000003;
        h ^= (voice_seat == null) ? 0 : this.voice_seat.hashCode();
        return h;
    }

}
