/*
 * Immutable list entry that holds optional AI info, an optional tag and an optional BasicUser. It
 * is read from JSON through typeAdapter or built from an AI user with creatFromAi; unlike its
 * sibling models it is not Parcelable.
 */
package com.dalvebex.model.user_info;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.user_info.types.AiUserInfo;
import com.dalvebex.model.user_info.types.BasicUser;

@AutoValue
public abstract class UserRelationshipListData {

    public static TypeAdapter<UserRelationshipListData> typeAdapter(Gson gson) {
        return new AutoValue_UserRelationshipListData.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract AiUserInfo ai_info();

    @Nullable
    public abstract String tag();

    @Nullable
    public abstract BasicUser user();

    /**
     * Builds an entry with a null tag, keeping the AiUserInfo and a BasicUser made from it by
     * BasicUser.fake.
     */
    public static UserRelationshipListData creatFromAi(AiUserInfo aiUserInfo){
        return new AutoValue_UserRelationshipListData(BasicUser.fake(aiUserInfo), null, aiUserInfo);
    }
}
