/*
 * Abstract value type for one group member entry, pairing a user with an update time and an
 * optional city, plus a factory for its Gson adapter.
 */
package com.dalvebex.model.discussion_group;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.user_info.types.FeedBusinessUser;

import org.threeten.bp.ZonedDateTime;

public abstract class DiscussionGroupMemberInfo {

    /**
     * The type ZonedDateTime is used as it stands.
     */
    public abstract ZonedDateTime updated_at();

    public abstract FeedBusinessUser user();

    /**
     * The city may be null and must be checked before use.
     */
    @Nullable
    public abstract String city();

    public static TypeAdapter<DiscussionGroupMemberInfo> typeAdapter(Gson gson) {
        return new AutoValue_DiscussionGroupMemberInfo.GsonTypeAdapter(gson);
    }
}
