/*
 * Immutable value holder for a snatch message: a message id string, the envelope id, the
 * snatcher's uid and name, a coin amount and an is_end flag. message_id and name are required; the
 * constructor checks message_id before storing anything and name partway through. equals and
 * hashCode combine all six fields in declaration order.
 */
package com.dalvebex.model.red_envelopes;

abstract class $AutoValue_RedEnvelopeSnatchIMInfo extends RedEnvelopeSnatchIMInfo {

    private final String message_id;
    private final long red_envelope_id;
    private final long uid;
    private final String name;
    private final int coin_amount;
    private final boolean is_end;

    $AutoValue_RedEnvelopeSnatchIMInfo(
            String message_id,
            long red_envelope_id,
            long uid,
            String name,
            int coin_amount,
            boolean is_end) {
        // This throws before any field is set, and name's check follows, so with both null the
        // message reports message_id.
        if (message_id == null) {
            throw new NullPointerException("Null message_id");
        }
        this.message_id = message_id;
        this.red_envelope_id = red_envelope_id;
        this.uid = uid;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        this.coin_amount = coin_amount;
        this.is_end = is_end;
    }

    @Override
    public String message_id() {
        return message_id;
    }

    @Override
    public long red_envelope_id() {
        return red_envelope_id;
    }

    @Override
    public long uid() {
        return uid;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public int coin_amount() {
        return coin_amount;
    }

    @Override
    public boolean is_end() {
        return is_end;
    }

    @Override
    public String toString() {
        return "RedEnvelopeSnatchIMInfo{"
                + "message_id=" + message_id
                + ", red_envelope_id=" + red_envelope_id
                + ", uid=" + uid
                + ", name=" + name
                + ", coin_amount=" + coin_amount
                + ", is_end=" + is_end
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RedEnvelopeSnatchIMInfo) {
            RedEnvelopeSnatchIMInfo that = (RedEnvelopeSnatchIMInfo) o;
            // Both strings are compared by content with equals, which works only because the
            // constructor guarantees neither is null.
            return (this.message_id.equals(that.message_id()))
                    && (this.red_envelope_id == that.red_envelope_id())
                    && (this.uid == that.uid())
                    && (this.name.equals(that.name()))
                    && (this.coin_amount == that.coin_amount())
                    && (this.is_end == that.is_end());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same fold as the other value types: multiply by 1000003, then XOR one field. Longs are
        // reduced to int first.
        int h = 1;
        h *= 1000003;
        h ^= message_id.hashCode();
        h *= 1000003;
        h ^= (int) ((red_envelope_id >>> 32) ^ red_envelope_id);
        h *= 1000003;
        h ^= (int) ((uid >>> 32) ^ uid);
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= coin_amount;
        h *= 1000003;
        // is_end mixes in 1231 for true and 1237 for false.
        h ^= is_end ? 1231 : 1237;
        return h;
    }

}
