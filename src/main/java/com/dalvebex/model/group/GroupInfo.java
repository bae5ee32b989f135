/*
 * Immutable group record that joins the twelve stored columns declared by GroupInfoModel with four
 * counters and a title icon URL that only this class has. Every shown factory and copy method goes
 * through create. fake fills in placeholder values, and each refresh method rebuilds the whole
 * record with one or two fields swapped, so an instance is never mutated. isExist and isFamily
 * derive flags from owner_uid and type. Gson reads the record through typeAdapter.
 */
package com.dalvebex.model.group;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.Serializable;

import org.threeten.bp.ZonedDateTime;

@AutoValue
public abstract class GroupInfo implements GroupInfoModel, Serializable {

    /**
     * user_count, member_count, weekly_score and total_score have no table column, so rows mapped
     * by GroupInfoDbAccessor come back with 0 in all four.
     */
    public abstract int user_count();

    public abstract int member_count();

    public abstract int weekly_score();

    public abstract int total_score();

    /**
     * Null in placeholders from fake and in every row read from the database.
     */
    @Nullable
    public abstract String title_icon_url();

    /**
     * The parameters put user_count before type, but the constructor call below passes type first,
     * straight after updated_at. Keep both orders in step when adding a property.
     */
    public static GroupInfo create(long id,
                                   long group_id,
                                   String im_group_id,
                                   String name,
                                   String icon_url,
                                   Long owner_uid,
                                   Long creator_uid,
                                   Long upper_limit,
                                   String notice,
                                   String describe,
                                   ZonedDateTime updated_at,
                                   int user_count,
                                   String type,
                                   int member_count,
                                   int weekly_score,
                                   int total_score,
                                   String title_icon_url) {
        return new AutoValue_GroupInfo(id, group_id, im_group_id, name, icon_url, owner_uid, creator_uid,
                upper_limit, notice, describe, updated_at, type, user_count, member_count,
                weekly_score, total_score, title_icon_url);
    }

    /**
     * Placeholder with id 0, owner and creator 0, upper_limit 200, updated_at set to the current
     * time, zero counters and no title icon. Because owner_uid is 0, isExist() returns false for
     * it.
     */
    public static GroupInfo fake(long groupId, String imGroupId, String name, String iconUrl, String type) {
        return create(0L, groupId, imGroupId, name, iconUrl, 0L, 0L, 200L, "", "", ZonedDateTime.now(),
                0, type, 0, 0, 0, null);
    }

    public static TypeAdapter<GroupInfo> typeAdapter(Gson gson) {
        return new AutoValue_GroupInfo.GsonTypeAdapter(gson);
    }

    /**
     * True only for a non-null, non-zero owner_uid. For example, owner_uid null or 0 (as fake
     * sets) counts as absent. The null check must come first, because the Long is unboxed for the
     * comparison with 0.
     */
    public boolean isExist() {
        return owner_uid() != null && owner_uid() != 0;
    }

    /**
     * TextUtils.equals accepts null, so a null type gives false instead of throwing.
     */
    public boolean isFamily() {
        return TextUtils.equals(type(), "family");
    }

    /**
     * New copy with only name replaced; the counters, type and updated_at are carried over
     * unchanged.
     */
    public GroupInfo refreshName(String name) {
        return create(id(), group_id(), im_group_id(), name, icon_url(), owner_uid(), creator_uid(),
                upper_limit(), notice(), describe(), updated_at(), user_count(), type(),
                member_count(), weekly_score(), total_score(), title_icon_url());
    }

    /**
     * Replaces both notice and updated_at, unlike refreshName and refreshDesc, which keep the old
     * timestamp.
     */
    public GroupInfo refreshNotice(String notice, ZonedDateTime updatedAt) {
        return create(id(), group_id(), im_group_id(), name(), icon_url(), owner_uid(), creator_uid(),
                upper_limit(), notice, describe(), updatedAt, user_count(), type(),
                member_count(), weekly_score(), total_score(), title_icon_url());
    }

    /**
     * New copy with describe set to desc; every other field, including updated_at, is kept.
     */
    public GroupInfo refreshDesc(String desc) {
        return create(id(), group_id(), im_group_id(), name(), icon_url(), owner_uid(), creator_uid(),
                upper_limit(), notice(), desc, updated_at(), user_count(), type(),
                member_count(), weekly_score(), total_score(), title_icon_url());
    }

    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder id(long id);

        public abstract Builder group_id(long group_id);

        public abstract Builder im_group_id(String im_group_id);

        public abstract Builder name(String name);

        public abstract Builder icon_url(String icon_url);

        public abstract Builder owner_uid(Long owner_uid);

        public abstract Builder creator_uid(Long creator_uid);

        public abstract Builder upper_limit(Long upper_limit);

        public abstract Builder notice(String notice);

        public abstract Builder describe(String describe);

        public abstract Builder updated_at(ZonedDateTime updated_at);

        public abstract Builder type(String stringType);

        public abstract Builder user_count(int user_count);

        public abstract Builder member_count(int member_count);

        public abstract Builder weekly_score(int weekly_score);

        public abstract Builder total_score(int total_score);

        public abstract Builder title_icon_url(String title_icon_url);

        public abstract GroupInfo build();
    }

}
