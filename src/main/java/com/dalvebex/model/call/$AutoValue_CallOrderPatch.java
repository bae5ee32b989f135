package com.dalvebex.model.call;

import android.support.annotation.Nullable;

abstract class $AutoValue_CallOrderPatch extends CallOrderPatch {

    private final int status;

    $AutoValue_CallOrderPatch(
            int status) {
        this.status = status;
    }

    @Override
    public int status() {
        return status;
    }

    @Override
    public String toString() {
        return "CallOrderPatch{"
                + "status=" + status
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CallOrderPatch) {
            CallOrderPatch that = (CallOrderPatch) o;
            return this.status == that.status();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= status;
        return h;
    }
}
