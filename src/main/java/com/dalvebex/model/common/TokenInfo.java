/*
 * Immutable AutoValue model of a token response: token and app_key strings, both required and
 * non-null, plus the is_sampling_rate_black flag.
 */
package com.dalvebex.model.common;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class TokenInfo {


    public abstract String token();

    public abstract String app_key();

    public abstract boolean is_sampling_rate_black();

    public static TypeAdapter<TokenInfo> typeAdapter(Gson gson) {
        return new AutoValue_TokenInfo.GsonTypeAdapter(gson);
    }


}
