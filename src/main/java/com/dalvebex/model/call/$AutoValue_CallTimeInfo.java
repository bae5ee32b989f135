package com.dalvebex.model.call;

import android.support.annotation.Nullable;

abstract class $AutoValue_CallTimeInfo extends CallTimeInfo {

    private final String call_time;
    private final int call_duration;
    private final int call_initiator_consume_coin;
    private final int call_acceptor_income_point;
    private final long end_uid;

    $AutoValue_CallTimeInfo(
            String call_time,
            int call_duration,
            int call_initiator_consume_coin,
            int call_acceptor_income_point,
            long end_uid) {
        if (call_time == null) {
            throw new NullPointerException("Null call_time");
        }
        this.call_time = call_time;
        this.call_duration = call_duration;
        this.call_initiator_consume_coin = call_initiator_consume_coin;
        this.call_acceptor_income_point = call_acceptor_income_point;
        this.end_uid = end_uid;
    }

    @Override
    public String call_time() {
        return call_time;
    }

    @Override
    public int call_duration() {
        return call_duration;
    }

    @Override
    public int call_initiator_consume_coin() {
        return call_initiator_consume_coin;
    }

    @Override
    public int call_acceptor_income_point() {
        return call_acceptor_income_point;
    }

    @Override
    public long end_uid() {
        return end_uid;
    }

    @Override
    public String toString() {
        return "CallTimeInfo{"
                + "call_time=" + call_time
                + ", call_duration=" + call_duration
                + ", call_initiator_consume_coin=" + call_initiator_consume_coin
                + ", call_acceptor_income_point=" + call_acceptor_income_point
                + ", end_uid=" + end_uid
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CallTimeInfo) {
            CallTimeInfo that = (CallTimeInfo) o;
            return this.call_time.equals(that.call_time())
                    && this.call_duration == that.call_duration()
                    && this.call_initiator_consume_coin == that.call_initiator_consume_coin()
                    && this.call_acceptor_income_point == that.call_acceptor_income_point()
                    && this.end_uid == that.end_uid();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= call_time.hashCode();
        h *= 1000003;
        h ^= call_duration;
        h *= 1000003;
        h ^= call_initiator_consume_coin;
        h *= 1000003;
        h ^= call_acceptor_income_point;
        h *= 1000003;
        h ^= (int) ((end_uid >>> 32) ^ end_uid);
        return h;
    }
}
