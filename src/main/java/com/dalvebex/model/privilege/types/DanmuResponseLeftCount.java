/*
 * Value type holding one int count; typeAdapter returns the generated Gson adapter that serializes
 * it.
 */
package com.dalvebex.model.privilege.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class DanmuResponseLeftCount {

    public abstract int danmu_response_left_count();

    public static TypeAdapter<DanmuResponseLeftCount> typeAdapter(Gson gson) {
        return new AutoValue_DanmuResponseLeftCount.GsonTypeAdapter(gson);
    }
}
