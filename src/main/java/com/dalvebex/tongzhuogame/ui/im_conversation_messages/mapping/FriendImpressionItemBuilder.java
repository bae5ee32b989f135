package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;


import com.dalvebex.model.user_info.types.UserInfoModel;

import org.threeten.bp.ZonedDateTime;

/**
 * Friend impression the sender wrote about the user with the given uid.
 */
public abstract class FriendImpressionItemBuilder extends BaseMessage {

    public abstract String getContent();

    public abstract long getUid();

    /** Unread starts false. */
    public static Builder create(String conversationId, String messageId, ZonedDateTime messageTime, UserInfoModel sender, int status, int chatType) {
        return new ImpressionMessage.Builder()
                .setConversationId(conversationId)
                .setMessageId(messageId)
                .setMessageTime(messageTime)
                .setSender(sender)
                .setUnread(false)
                .setStatus(status)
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

        public abstract Builder setContent(String value);

        public abstract Builder setUid(long value);

        public Builder text(String value) {
            return setContent(value);
        }

        public Builder uid(long value) {
            return setUid(value);
        }

        public abstract FriendImpressionItemBuilder build();
    }
}
