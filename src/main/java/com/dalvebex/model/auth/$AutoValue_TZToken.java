package com.dalvebex.model.auth;

import android.support.annotation.Nullable;

abstract class $AutoValue_TZToken extends TZToken {

    private final String token;

    $AutoValue_TZToken(
            @Nullable String token) {
        this.token = token;
    }

    @Nullable
    @Override
    public String token() {
        return token;
    }

    @Override
    public String toString() {
        return "TZToken{"
                + "token=" + token
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TZToken) {
            TZToken that = (TZToken) o;
            return (this.token == null ? that.token() == null : this.token.equals(that.token()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (token == null) ? 0 : token.hashCode();
        return h;
    }
}
