/*
 * Extends the group model with a member list and a member count. It builds instances from an
 * existing GroupInfoModel or from placeholder values, exposes the JSON adapter, and converts back
 * to GroupInfo.
 */
package com.dalvebex.model.group.types;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.group.GroupInfoModel;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

public abstract class GroupData implements GroupInfoModel {

    @Nullable
    public abstract List<String> members();

    public abstract int member_count();

    /**
     * With a null model, the result uses -1 for both ids, empty strings for im_group_id, notice
     * and describe, the current time for updated_at and null for the other properties; in every
     * case memberCount and members come from the arguments.
     */
    public static GroupData create(int memberCount, List<String> members, GroupInfoModel groupInfoModel) {
        return groupInfoModel != null ?
                new AutoValue_GroupData(groupInfoModel.id(), groupInfoModel.group_id(),
                        groupInfoModel.im_group_id(), groupInfoModel.name(),
                        groupInfoModel.icon_url(), groupInfoModel.owner_uid(),
                        groupInfoModel.creator_uid(), groupInfoModel.upper_limit(),
                        groupInfoModel.notice(), groupInfoModel.describe(),
                        groupInfoModel.updated_at(), groupInfoModel.type(), memberCount, members)
                : new AutoValue_GroupData(-1, -1, "", null, null,
                null, null, null, "", "", ZonedDateTime.now(), null, memberCount, members);
    }

    public static TypeAdapter<GroupData> typeAdapter(Gson gson) {
        return new AutoValue_GroupData.GsonTypeAdapter(gson);
    }

    /**
     * TextUtils.equals accepts null, so a null type gives false instead of throwing.
     */
    public boolean isFamily() {
        return TextUtils.equals("family", type());
    }

    /**
     * member_count() is passed in two argument positions, and the last three arguments are fixed
     * at 0, 0 and null.
     */
    public GroupInfo mapInfo() {
        return GroupInfo.create(id(), group_id(), im_group_id(), name(), icon_url(), owner_uid(),
                creator_uid(), upper_limit(), notice(), describe(), updated_at(),
                member_count(), type(), member_count(), 0, 0, null);
    }
}
