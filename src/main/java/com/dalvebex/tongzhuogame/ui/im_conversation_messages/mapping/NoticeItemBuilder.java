package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;


import com.dalvebex.model.user_info.types.UserInfoModel;

import org.threeten.bp.ZonedDateTime;

/**
 * System notice line of a conversation (notice bodies, and the time lines the presenters put between messages).
 */
public abstract class NoticeItemBuilder extends BaseMessage {

    public abstract String getText();

    public String getContent() {
        return getText();
    }

    public String getNoticeContent() {
        return getText();
    }

    /** Unread starts false and status 1 (sent). */
    public static Builder create(String conversationId, String messageId, ZonedDateTime messageTime, UserInfoModel sender, int chatType) {
        return new AutoValue_NoticeMessage.Builder()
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

        public Builder text(String value) {
            return setText(value);
        }

        public abstract NoticeItemBuilder build();
    }
}
