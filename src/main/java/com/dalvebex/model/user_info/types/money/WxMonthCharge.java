/*
 * Abstract value type for a charge with five string properties, converted to and from JSON by the
 * Gson adapter that typeAdapter creates.
 */
package com.dalvebex.model.user_info.types.money;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class WxMonthCharge {

    public static TypeAdapter<WxMonthCharge> typeAdapter(Gson gson) {
        return new AutoValue_WxMonthCharge.GsonTypeAdapter(gson);
    }

    public abstract String appid();

    public abstract String nonce_str();

    public abstract String prepay_id();

    public abstract String sign();

    public abstract String mch_id();
}
