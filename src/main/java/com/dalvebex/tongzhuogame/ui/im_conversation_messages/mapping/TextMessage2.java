/*
 * Adds a text content string and an optional extra string to TextContentMessage, with an abstract
 * builder for both the shared and the text properties. create returns that builder preset with the
 * shared properties and with unread set to false.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.model.TextContentMessage;
import android.support.annotation.Nullable;

import com.dalvebex.model.user_info.types.UserInfoModel;

public abstract class TextMessage2 extends TextContentMessage {

    public abstract String getContent();

    /**
     * Nullable, unlike getContent, so code reading a message has to allow for a missing extra.
     */
    @Nullable
    public abstract String getExtra();

    public abstract static class Builder {

        public abstract Builder setMessageId(String s);

        public abstract Builder setConversationId(String s);

        public abstract Builder setUnread(boolean unread);

        public abstract Builder setStatus(int status);

        public abstract Builder setMessageTime(org.threeten.bp.ZonedDateTime messageTime);

        public abstract Builder setSender(UserInfoModel u);

        public abstract Builder setChatType(int chatType);

        public abstract Builder setContent(String s);

        public abstract Builder setExtra(String s);

        public abstract TextMessage2 build();
    }

    /**
     * Follows the same parameter order as the other factories, with conversationId before
     * messageId. The caller then sets the content, and the extra if wanted, and calls build.
     */
    public static Builder create(String conversationId, String messageId, org.threeten.bp.ZonedDateTime messageTime,
            UserInfoModel sender, int status, int chatType) {
        return new AiResponseMessage.Builder()
                .setConversationId(conversationId)
                .setMessageId(messageId)
                .setMessageTime(messageTime)
                .setSender(sender)
                .setStatus(status)
                .setUnread(false)
                .setChatType(chatType);
    }
}
