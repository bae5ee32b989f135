/*
 * Holds one nullable list of AiResponseInfo and gives it value semantics: toString, equals and
 * hashCode all depend on the list's contents rather than on object identity.
 */
package com.dalvebex.model.user_info;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $AutoValue_AiResponse extends AiResponse {

    private final List<AiResponseInfo> responses;

    $AutoValue_AiResponse(@Nullable List<AiResponseInfo> responses) {
        this.responses = responses;
    }

    @Nullable
    @Override
    public List<AiResponseInfo> responses() {
        return responses;
    }

    @Override
    public String toString() {
        return "AiResponse{"
                + "responses=" + responses
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any AiResponse can compare equal to this one, not only this subclass, because the other
        // side is read through its responses() accessor. Two null lists count as equal.
        if (o instanceof AiResponse) {
            AiResponse that = (AiResponse) o;
            return ((this.responses == null) ? (that.responses() == null) : this.responses.equals(that.responses()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The list's hash is XORed into the seed 1000003, so a null list gives exactly 1000003 and
        // an empty list gives 1000003 ^ 1.
        int h = 1000003;
        h ^= (responses == null) ? 0 : this.responses.hashCode();
        return h;
    }

}
