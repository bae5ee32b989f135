/*
 * Immutable AutoValue pairing of a type string with a RedenvelopTipInfo message; both are
 * required, so JSON that lacks either cannot be read.
 */
package com.dalvebex.model.common;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class TabFindingInfo {

    public abstract String type();

    public abstract RedenvelopTipInfo message();

    public static TypeAdapter<TabFindingInfo> typeAdapter(Gson gson) {
        return new AutoValue_TabFindingInfo.GsonTypeAdapter(gson);
    }

}
