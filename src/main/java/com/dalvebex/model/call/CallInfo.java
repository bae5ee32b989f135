package com.dalvebex.model.call;

import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CallInfo {

    @Nullable
    public abstract Long order_id();

    @Nullable
    public abstract Boolean match_auto_call();

    public static TypeAdapter<CallInfo> typeAdapter(Gson gson) {
        return new AutoValue_CallInfo.GsonTypeAdapter(gson);
    }

    /**
     * A call that starts a new order.
     */
    public static CallInfo create() {
        return new AutoValue_CallInfo(null, null);
    }

    /**
     * A call that joins the given order.
     */
    public static CallInfo create(long orderId) {
        return new AutoValue_CallInfo(orderId, null);
    }

    /**
     * A call placed by matching, not by the user.
     */
    public static CallInfo createAutoCallInfo() {
        return new AutoValue_CallInfo(null, true);
    }
}
