/*
 * Immutable AutoValue record built from JSON by the Gson adapter that typeAdapter returns. Besides
 * ids, an int flag, an introduction text and a creation time, it nests a GroupApplyInnerGroupInfo
 * and a GroupApplyInnerUserInfo, which the adapter reads as nested objects.
 */
package com.dalvebex.model.group;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import org.threeten.bp.ZonedDateTime;

@AutoValue
public abstract class GroupApplyInfo {

    public abstract long group_id();

    public abstract String im_group_id();

    public abstract int is_agree();

    public abstract String introduce();

    public abstract long uid();

    public abstract ZonedDateTime created_at();

    public abstract GroupApplyInnerGroupInfo group();

    public abstract GroupApplyInnerUserInfo user();

    /**
     * Gson asks for the adapter here; the Gson passed in is kept by the adapter to read the nested
     * and date fields.
     */
    public static TypeAdapter<GroupApplyInfo> typeAdapter(Gson gson) {
        return new AutoValue_GroupApplyInfo.GsonTypeAdapter(gson);
    }
}
