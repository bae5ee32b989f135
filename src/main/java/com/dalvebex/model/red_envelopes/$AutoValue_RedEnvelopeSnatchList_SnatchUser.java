/*
 * Holds one immutable snatch entry for RedEnvelopeSnatchList.SnatchUser. The constructor checks
 * and stores five values and the accessors return them. equals, hashCode and toString are all
 * built from those same five fields, so two entries with equal fields act as the same key in
 * hash-based collections.
 */
package com.dalvebex.model.red_envelopes;

import com.dalvebex.model.user_info.types.BasicUser;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_RedEnvelopeSnatchList_SnatchUser extends RedEnvelopeSnatchList.SnatchUser {

    private final long uid;
    private final int coin_amount;
    private final int is_best;
    private final BasicUser user;
    private final ZonedDateTime created_at;

    $AutoValue_RedEnvelopeSnatchList_SnatchUser(
            long uid,
            int coin_amount,
            int is_best,
            BasicUser user,
            ZonedDateTime created_at) {
        this.uid = uid;
        this.coin_amount = coin_amount;
        this.is_best = is_best;
        // Only user and created_at are null-checked, because the other three values are
        // primitives. A null for either one stops construction with a NullPointerException that
        // names the field.
        if (user == null) {
            throw new NullPointerException("Null user");
        }
        this.user = user;
        if (created_at == null) {
            throw new NullPointerException("Null created_at");
        }
        this.created_at = created_at;
    }

    @Override
    public long uid() {
        return uid;
    }

    @Override
    public int coin_amount() {
        return coin_amount;
    }

    @Override
    public int is_best() {
        return is_best;
    }

    @Override
    public BasicUser user() {
        return user;
    }

    @Override
    public ZonedDateTime created_at() {
        return created_at;
    }

    @Override
    public String toString() {
        return "SnatchUser{"
                + "uid=" + uid + ", "
                + "coin_amount=" + coin_amount + ", "
                + "is_best=" + is_best + ", "
                + "user=" + user + ", "
                + "created_at=" + created_at
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any SnatchUser qualifies, not only this class, because the other side is read through
        // its accessors rather than its fields.
        if (o instanceof RedEnvelopeSnatchList.SnatchUser) {
            RedEnvelopeSnatchList.SnatchUser that = (RedEnvelopeSnatchList.SnatchUser) o;
            return (this.uid == that.uid())
                    && (this.coin_amount == that.coin_amount())
                    && (this.is_best == that.is_best())
                    && (this.user.equals(that.user()))
                    && (this.created_at.equals(that.created_at()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 1000003 and XORs in one field, and int
        // overflow wraps silently. The long uid is first folded into 32 bits: uid 0x100000002
        // gives (1 ^ 0x100000002) cast to int, which is 3.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (int) ((uid >>> 32) ^ uid);
        h$ *= 1000003;
        h$ ^= coin_amount;
        h$ *= 1000003;
        h$ ^= is_best;
        h$ *= 1000003;
        h$ ^= user.hashCode();
        h$ *= 1000003;
        h$ ^= created_at.hashCode();
        return h$;
    }

}
