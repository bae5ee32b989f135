/*
 * Value type holding one int count; typeAdapter hands Gson the nested adapter in
 * AutoValue_PayDanmuLeftCount.
 */
package com.dalvebex.model.privilege.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class PayDanmuLeftCount {
    public abstract int pay_danmu_left_count();

    public static TypeAdapter<PayDanmuLeftCount> typeAdapter(final Gson gson) {
        return new AutoValue_PayDanmuLeftCount.GsonTypeAdapter(gson);
    }
}
