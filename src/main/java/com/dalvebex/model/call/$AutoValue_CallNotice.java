package com.dalvebex.model.call;

import android.support.annotation.Nullable;

abstract class $AutoValue_CallNotice extends CallNotice {

    private final String call_notice;

    $AutoValue_CallNotice(
            @Nullable String call_notice) {
        this.call_notice = call_notice;
    }

    @Nullable
    @Override
    public String call_notice() {
        return call_notice;
    }

    @Override
    public String toString() {
        return "CallNotice{"
                + "call_notice=" + call_notice
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CallNotice) {
            CallNotice that = (CallNotice) o;
            return (this.call_notice == null ? that.call_notice() == null : this.call_notice.equals(that.call_notice()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (call_notice == null) ? 0 : call_notice.hashCode();
        return h;
    }
}
