/*
 * Abstract message type that adds String content to BaseMessage's properties. create returns a
 * builder prefilled with ids, time, sender, status and chat type, with unread set to false. The
 * caller then sets the content with setContent and calls build.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.user_info.types.UserInfoModel;

public abstract class IMTextMessage extends BaseMessage {

    public abstract String getContent();

    /**
     * conversationId is the first parameter and messageId the second, the reverse of the setter
     * list. Both are Strings, so a swapped call still compiles.
     */
    public static TextMessageBuilder create(String conversationId, String messageId, org.threeten.bp.ZonedDateTime messageTime, UserInfoModel sender, int status, int chatType) {
        return new AutoValue_IMTextMessage.Builder()
                .setConversationId(conversationId)
                .setMessageId(messageId)
                .setMessageTime(messageTime)
                .setSender(sender)
                .setStatus(status)
                .setUnread(false)
                .setChatType(chatType);
    }

    public static abstract class TextMessageBuilder {

        public abstract TextMessageBuilder setMessageId(String messageId);

        public abstract TextMessageBuilder setConversationId(String conversationId);

        public abstract TextMessageBuilder setUnread(boolean unread);

        public abstract TextMessageBuilder setMessageTime(org.threeten.bp.ZonedDateTime messageTime);

        public abstract TextMessageBuilder setSender(UserInfoModel sender);

        public abstract TextMessageBuilder setStatus(int status);

        public abstract TextMessageBuilder setContent(String content);

        public abstract TextMessageBuilder setChatType(int chat_type);

        public abstract IMTextMessage build();
    }
}
