package com.dalvebex.model.call;

import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import org.threeten.bp.ZonedDateTime;

@AutoValue
public abstract class CallOrder {

    public abstract int id();

    public abstract int status();

    @Nullable
    public abstract ZonedDateTime start_at();

    @Nullable
    public abstract ZonedDateTime end_at();

    public abstract int initiator_consume_coin();

    public abstract int acceptor_income_point();

    @Nullable
    public abstract Long end_uid();

    public static TypeAdapter<CallOrder> typeAdapter(Gson gson) {
        return new AutoValue_CallOrder.GsonTypeAdapter(gson);
    }
}
