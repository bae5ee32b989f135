package com.dalvebex.model.call;

import android.support.annotation.Nullable;
import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_CallOrder extends CallOrder {

    private final int id;
    private final int status;
    private final ZonedDateTime start_at;
    private final ZonedDateTime end_at;
    private final int initiator_consume_coin;
    private final int acceptor_income_point;
    private final Long end_uid;

    $AutoValue_CallOrder(
            int id,
            int status,
            @Nullable ZonedDateTime start_at,
            @Nullable ZonedDateTime end_at,
            int initiator_consume_coin,
            int acceptor_income_point,
            @Nullable Long end_uid) {
        this.id = id;
        this.status = status;
        this.start_at = start_at;
        this.end_at = end_at;
        this.initiator_consume_coin = initiator_consume_coin;
        this.acceptor_income_point = acceptor_income_point;
        this.end_uid = end_uid;
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public int status() {
        return status;
    }

    @Nullable
    @Override
    public ZonedDateTime start_at() {
        return start_at;
    }

    @Nullable
    @Override
    public ZonedDateTime end_at() {
        return end_at;
    }

    @Override
    public int initiator_consume_coin() {
        return initiator_consume_coin;
    }

    @Override
    public int acceptor_income_point() {
        return acceptor_income_point;
    }

    @Nullable
    @Override
    public Long end_uid() {
        return end_uid;
    }

    @Override
    public String toString() {
        return "CallOrder{"
                + "id=" + id
                + ", status=" + status
                + ", start_at=" + start_at
                + ", end_at=" + end_at
                + ", initiator_consume_coin=" + initiator_consume_coin
                + ", acceptor_income_point=" + acceptor_income_point
                + ", end_uid=" + end_uid
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CallOrder) {
            CallOrder that = (CallOrder) o;
            return this.id == that.id()
                    && this.status == that.status()
                    && (this.start_at == null ? that.start_at() == null : this.start_at.equals(that.start_at()))
                    && (this.end_at == null ? that.end_at() == null : this.end_at.equals(that.end_at()))
                    && this.initiator_consume_coin == that.initiator_consume_coin()
                    && this.acceptor_income_point == that.acceptor_income_point()
                    && (this.end_uid == null ? that.end_uid() == null : this.end_uid.equals(that.end_uid()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= status;
        h *= 1000003;
        h ^= (start_at == null) ? 0 : start_at.hashCode();
        h *= 1000003;
        h ^= (end_at == null) ? 0 : end_at.hashCode();
        h *= 1000003;
        h ^= initiator_consume_coin;
        h *= 1000003;
        h ^= acceptor_income_point;
        h *= 1000003;
        h ^= (end_uid == null) ? 0 : end_uid.hashCode();
        return h;
    }
}
