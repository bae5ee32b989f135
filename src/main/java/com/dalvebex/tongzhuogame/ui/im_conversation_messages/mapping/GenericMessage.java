/*
 * Declares an abstract message type with no content beyond the common properties, plus a factory
 * that fills in every one of them through AutoValue_GenericMessage.Builder.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.user_info.types.UserInfoModel;

public abstract class GenericMessage extends BaseMessage {

    /**
     * Sets all seven builder properties, with unread always false, so the caller only has to call
     * build. It returns the builder so any value can still be overridden first.
     */
    public static Builder create(String conversationId, String messageId,
                                 org.threeten.bp.ZonedDateTime messageTime, UserInfoModel sender,
                                 int status, int chatType) {

        return new AutoValue_GenericMessage.Builder()
                .setConversationId(conversationId)
                .setMessageId(messageId)
                .setMessageTime(messageTime)
                .setSender(sender)
                .setStatus(status)
                .setUnread(false)
                .setChatType(chatType);
    }

    public abstract static class Builder {

        public abstract Builder setMessageId(String messageId);

        public abstract Builder setConversationId(String conversationId);

        public abstract Builder setUnread(boolean unread);

        public abstract Builder setMessageTime(org.threeten.bp.ZonedDateTime messageTime);

        public abstract Builder setSender(UserInfoModel sender);

        public abstract Builder setStatus(int status);

        public abstract Builder setChatType(int chatType);

        public abstract GenericMessage build();
    }
}
