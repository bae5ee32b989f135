/*
 * Describes the result of applying to join a group, as returned by GroupApi.applyGroup. It holds
 * the id, agreement flag, group, update time, introduction text and applicant uid, plus a Gson
 * adapter factory.
 */
package com.dalvebex.model.group;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import org.threeten.bp.ZonedDateTime;

public abstract class GroupApplicationInfo {

    public abstract long id();

    public abstract int is_agree();

    public abstract long group_id();

    public abstract ZonedDateTime updated_at();

    public abstract String introduce();

    public abstract long uid();

    /**
     * Returns a new adapter bound to the given Gson on every call.
     */
    public static TypeAdapter<GroupApplicationInfo> typeAdapter(Gson gson) {
        return new AutoValue_GroupApplicationInfo.GsonTypeAdapter(gson);
    }

}
