package com.dalvebex.model.user_info.types;

import com.google.gson.annotations.Expose;

/**
 * The price of a minute of voice chat; Gson fills the field from per_minute_amount.
 */
public class VoiceChatPrice {
    @Expose
    int per_minute_amount;

    public int getPer_minute_amount() {
        return per_minute_amount;
    }
}
