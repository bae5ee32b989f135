/*
 * Immutable value holder for one bubble exposure record: a user id, a rank, a boxed exposure
 * count, optional emotion and reason text, and a living flag. The constructor rejects a null
 * expose but accepts null emotion and reason, and equals and hashCode treat those two as nullable.
 * equals reads the other side through BubbleExposeInfo accessors, so it can match any
 * BubbleExposeInfo whose fields all agree.
 */
package com.dalvebex.model.statistic;

import android.support.annotation.Nullable;

abstract class $$AutoValue_BubbleExposeInfo extends BubbleExposeInfo {
    private final long uid;
    private final int rank;
    /**
     * Boxed but never null after construction, so equals and hashCode call its methods without a
     * null check.
     */
    private final Integer expose;
    private final String emotion;
    private final String reason;
    private final boolean is_living;

    $$AutoValue_BubbleExposeInfo(
            long uid,
            int rank,
            Integer expose,
            @Nullable String emotion,
            @Nullable String reason,
            boolean is_living) {
        this.uid = uid;
        this.rank = rank;
        if (expose == null) {
            throw new NullPointerException("Null expose");
        }
        this.expose = expose;
        this.emotion = emotion;
        this.reason = reason;
        this.is_living = is_living;
    }

    @Override
    public long uid() {
        return uid;
    }

    @Override
    public int rank() {
        return rank;
    }

    @Override
    public Integer expose() {
        return expose;
    }

    @Nullable
    @Override
    public String emotion() {
        return emotion;
    }

    @Nullable
    @Override
    public String reason() {
        return reason;
    }

    @Override
    public boolean is_living() {
        return is_living;
    }

    @Override
    public String toString() {
        return "BubbleExposeInfo{"
                + "uid=" + uid
                + ", rank=" + rank
                + ", expose=" + expose
                + ", emotion=" + emotion
                + ", reason=" + reason
                + ", is_living=" + is_living
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BubbleExposeInfo) {
            BubbleExposeInfo that = (BubbleExposeInfo) o;
            // expose is compared with equals rather than ==, because two distinct Integer objects
            // can hold the same value.
            return (this.uid == that.uid())
                    && (this.rank == that.rank())
                    && (this.expose.equals(that.expose()))
                    && ((this.emotion == null) ? (that.emotion() == null) : this.emotion.equals(that.emotion()))
                    && ((this.reason == null) ? (that.reason() == null) : this.reason.equals(that.reason()))
                    && (this.is_living == that.is_living());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        // Each field is mixed in by multiplying the running value by 1000003 and then XORing in
        // the field's hash, so swapping two field values changes the result.
        h$ *= 1000003;
        // Folds the 64-bit uid into 32 bits by XORing its high and low halves; for example, uid
        // 0x100000002 gives 1 XOR 0x100000002, which truncates to 3.
        h$ ^= (int) ((uid >>> 32) ^ uid);
        h$ *= 1000003;
        h$ ^= rank;
        h$ *= 1000003;
        h$ ^= expose.hashCode();
        h$ *= 1000003;
        h$ ^= (emotion == null) ? 0 : emotion.hashCode();
        h$ *= 1000003;
        h$ ^= (reason == null) ? 0 : reason.hashCode();
        h$ *= 1000003;
        // 1231 and 1237 are the same values Boolean.hashCode returns for true and false.
        h$ ^= is_living ? 1231 : 1237;
        return h$;
    }

}
