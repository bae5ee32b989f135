package com.dalvebex.model.call;

import android.support.annotation.Nullable;

abstract class $AutoValue_CallInfo extends CallInfo {

    private final Long order_id;
    private final Boolean match_auto_call;

    $AutoValue_CallInfo(
            @Nullable Long order_id,
            @Nullable Boolean match_auto_call) {
        this.order_id = order_id;
        this.match_auto_call = match_auto_call;
    }

    @Nullable
    @Override
    public Long order_id() {
        return order_id;
    }

    @Nullable
    @Override
    public Boolean match_auto_call() {
        return match_auto_call;
    }

    @Override
    public String toString() {
        return "CallInfo{"
                + "order_id=" + order_id
                + ", match_auto_call=" + match_auto_call
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CallInfo) {
            CallInfo that = (CallInfo) o;
            return (this.order_id == null ? that.order_id() == null : this.order_id.equals(that.order_id()))
                    && (this.match_auto_call == null ? that.match_auto_call() == null : this.match_auto_call.equals(that.match_auto_call()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (order_id == null) ? 0 : order_id.hashCode();
        h *= 1000003;
        h ^= (match_auto_call == null) ? 0 : match_auto_call.hashCode();
        return h;
    }
}
