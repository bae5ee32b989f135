/*
 * Immutable value holder for a red envelope message: the envelope id, a description string and an
 * int status. description must be non-null and is checked in the constructor. equals and hashCode
 * cover all three fields and accept any RedEnvelopeIMInfo.
 */
package com.dalvebex.model.red_envelopes;

abstract class $AutoValue_RedEnvelopeIMInfo extends RedEnvelopeIMInfo {

    private final long red_envelope_id;
    private final String description;
    private final int status;

    $AutoValue_RedEnvelopeIMInfo(
            long red_envelope_id,
            String description,
            int status) {
        this.red_envelope_id = red_envelope_id;
        // An empty string passes; only null is rejected.
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
        this.status = status;
    }

    @Override
    public long red_envelope_id() {
        return red_envelope_id;
    }

    @Override
    public String description() {
        return description;
    }

    @Override
    public int status() {
        return status;
    }

    @Override
    public String toString() {
        return "RedEnvelopeIMInfo{"
                + "red_envelope_id=" + red_envelope_id
                + ", description=" + description
                + ", status=" + status
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RedEnvelopeIMInfo) {
            RedEnvelopeIMInfo that = (RedEnvelopeIMInfo) o;
            // description is compared with String.equals, which is case-sensitive.
            return (this.red_envelope_id == that.red_envelope_id())
                    && (this.description.equals(that.description()))
                    && (this.status == that.status());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // For an id below 2^32 the high half is 0, so the fold leaves it unchanged: 5 stays 5.
        h ^= (int) ((red_envelope_id >>> 32) ^ red_envelope_id);
        h *= 1000003;
        h ^= description.hashCode();
        h *= 1000003;
        h ^= status;
        return h;
    }

}
