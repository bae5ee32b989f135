/*
 * Immutable value holder for one snatch record of a red envelope: record, user and envelope ids, a
 * coin amount, an int is_best and an optional creation time. Only created_at may be null, and all
 * other fields are primitives, so the constructor makes no null checks. equals and hashCode handle
 * created_at null-safely and compare or mix the fields in declaration order.
 */
package com.dalvebex.model.red_envelopes;

import android.support.annotation.Nullable;

import org.threeten.bp.ZonedDateTime;

abstract class $$AutoValue_RedEnvelopesSnatchResult extends RedEnvelopesSnatchResult {

    private final long id;
    private final long uid;
    private final long red_envelope_id;
    private final int coin_amount;
    private final int is_best;
    /**
     * Nullable; two records with null created_at and otherwise equal fields are equal.
     */
    private final ZonedDateTime created_at;

    $$AutoValue_RedEnvelopesSnatchResult(
            long id,
            long uid,
            long red_envelope_id,
            int coin_amount,
            int is_best,
            @Nullable ZonedDateTime created_at) {
        this.id = id;
        this.uid = uid;
        this.red_envelope_id = red_envelope_id;
        this.coin_amount = coin_amount;
        this.is_best = is_best;
        this.created_at = created_at;
    }

    @Override
    public long id() {
        return id;
    }

    @Override
    public long uid() {
        return uid;
    }

    @Override
    public long red_envelope_id() {
        return red_envelope_id;
    }

    @Override
    public int coin_amount() {
        return coin_amount;
    }

    @Override
    public int is_best() {
        return is_best;
    }

    @Nullable
    @Override
    public ZonedDateTime created_at() {
        return created_at;
    }

    @Override
    public String toString() {
        return "RedEnvelopesSnatchResult{"
                + "id=" + id
                + ", uid=" + uid
                + ", red_envelope_id=" + red_envelope_id
                + ", coin_amount=" + coin_amount
                + ", is_best=" + is_best
                + ", created_at=" + created_at
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RedEnvelopesSnatchResult) {
            RedEnvelopesSnatchResult that = (RedEnvelopesSnatchResult) o;
            // Compares against any RedEnvelopesSnatchResult through its accessors, so the other
            // object's accessor values decide the result.
            return (this.id == that.id())
                    && (this.uid == that.uid())
                    && (this.red_envelope_id == that.red_envelope_id())
                    && (this.coin_amount == that.coin_amount())
                    && (this.is_best == that.is_best())
                    && ((this.created_at == null) ? (that.created_at() == null) : this.created_at.equals(that.created_at()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Three long ids are each folded by XORing their high and low halves before being mixed
        // in; an id below 2^32 folds to itself.
        int h = 1;
        h *= 1000003;
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        h ^= (int) ((uid >>> 32) ^ uid);
        h *= 1000003;
        h ^= (int) ((red_envelope_id >>> 32) ^ red_envelope_id);
        h *= 1000003;
        h ^= coin_amount;
        h *= 1000003;
        h ^= is_best;
        h *= 1000003;
        // A null created_at contributes 0 after the final multiply.
        h ^= (created_at == null) ? 0 : created_at.hashCode();
        return h;
    }

}
