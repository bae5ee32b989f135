/*
 * Immutable record of a group's icon URL, name and type, read from JSON through the Gson adapter
 * from typeAdapter and nested inside GroupApplyInfo.
 */
package com.dalvebex.model.group;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class GroupApplyInnerGroupInfo {

    public static TypeAdapter<GroupApplyInnerGroupInfo> typeAdapter(Gson gson) {
        return new AutoValue_GroupApplyInnerGroupInfo.GsonTypeAdapter(gson);
    }

    public abstract String icon_url();

    public abstract String name();

    public abstract String type();
}
