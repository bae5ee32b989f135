/*
 * Value type for a self-update event: an optional SelfUpdateParam, a required int update type and
 * an optional voice chat price. builder hands out the concrete Builder, where only the type must
 * be set before build.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.entity;

import android.support.annotation.Nullable;

import com.dalvebex.model.user_info.types.SelfUpdateParam;

public abstract class SelfUpdateParamEvent {

    public static SelfUpdateParamEvent.Builder builder() {
        return new AutoValue_SelfUpdateEvent.Builder();
    }

    @Nullable
    public abstract SelfUpdateParam getUpdateParam();

    public abstract int getUpdateType();

    @Nullable
    public abstract Integer getVoiceChatPrice();

    public abstract static class Builder {

        public abstract Builder setUpdateParam(SelfUpdateParam param);

        public abstract Builder setUpdateType(int type);

        public abstract Builder setVoiceChatPrice(Integer voice_chat_price);

        public abstract SelfUpdateParamEvent build();

    }
}
