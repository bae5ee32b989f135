package com.dalvebex.model.call;

import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CallTimeInfo {

    public abstract String call_time();

    public abstract int call_duration();

    public abstract int call_initiator_consume_coin();

    public abstract int call_acceptor_income_point();

    public abstract long end_uid();

    public static TypeAdapter<CallTimeInfo> typeAdapter(Gson gson) {
        return new AutoValue_CallTimeInfo.GsonTypeAdapter(gson);
    }

    /**
     * A call time whose order is not known yet.
     */
    public static CallTimeInfo create(String callTime) {
        return new AutoValue_CallTimeInfo(callTime, 0, 0, 0, 0L);
    }

    /**
     * The call time with the order's settled duration, cost and income.
     */
    public static CallTimeInfo update(String callTime, int duration, int initiatorConsumeCoin,
            int acceptorIncomePoint, long endUid) {
        return new AutoValue_CallTimeInfo(callTime, duration, initiatorConsumeCoin, acceptorIncomePoint, endUid);
    }
}
