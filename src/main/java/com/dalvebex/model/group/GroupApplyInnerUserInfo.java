/*
 * Immutable record of a user's avatar URL, uid and username, read from JSON through the Gson
 * adapter from typeAdapter and nested inside GroupApplyInfo.
 */
package com.dalvebex.model.group;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class GroupApplyInnerUserInfo {

    public static TypeAdapter<GroupApplyInnerUserInfo> typeAdapter(Gson gson) {
        return new AutoValue_GroupApplyInnerUserInfo.GsonTypeAdapter(gson);
    }

    public abstract String avatar_url();

    public abstract long uid();

    public abstract String username();
}
