package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import android.support.annotation.Nullable;

import com.dalvebex.model.user_info.types.UserInfoModel;

import org.threeten.bp.ZonedDateTime;

/**
 * Message from the backend: text with an optional picture and link.
 */
public abstract class BackendItemBuilder extends BaseMessage {

    public abstract String getText();

    public abstract String getPicUrl();

    public abstract String getToUrl();

    public abstract Long getMsgId();

    public String getBackendText() {
        return getText();
    }

    /** Unread starts false and status 1 (sent). */
    public static Builder create(String conversationId, String messageId, ZonedDateTime messageTime, UserInfoModel sender, int chatType) {
        return new BackendMessage.Builder()
                .setConversationId(conversationId)
                .setMessageId(messageId)
                .setMessageTime(messageTime)
                .setSender(sender)
                .setUnread(false)
                .setStatus(1)
                .setChatType(chatType);
    }

    public abstract static class Builder {

        public abstract Builder setMessageId(String messageId);

        public abstract Builder setConversationId(String conversationId);

        public abstract Builder setUnread(boolean unread);

        public abstract Builder setStatus(int status);

        public abstract Builder setMessageTime(ZonedDateTime messageTime);

        public abstract Builder setChatType(int chatType);

        public abstract Builder setSender(UserInfoModel sender);

        public abstract Builder setText(String value);

        public abstract Builder setPicUrl(String value);

        public abstract Builder setToUrl(String value);

        public abstract Builder setMsgId(Long value);

        public Builder text(String value) {
            return setText(value);
        }

        public Builder picUrl(String value) {
            return setPicUrl(value);
        }

        public Builder toUrl(String value) {
            return setToUrl(value);
        }

        public Builder msgId(Long value) {
            return setMsgId(value);
        }

        public abstract BackendItemBuilder build();
    }
}
