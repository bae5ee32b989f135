/*
 * Declares an abstract message type that carries emoticon information, with a partial-builder
 * factory and a helper that replaces a played GIF-plus emoticon in an immutable message.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.emoticon.EmoticonInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

public abstract class EmoticonMessage extends BaseMessage {

    public abstract EmoticonInfo getEmoticonInfo();

    /**
     * Returns a builder, not a message. unread is fixed to false, and the emoticon info is left
     * for the caller to set before calling build.
     */
    public static Builder create(String conversationId, String messageId,
                                 org.threeten.bp.ZonedDateTime messageTime, UserInfoModel sender,
                                 int status, int chatType) {

        return new IMEmoticonMessageValue.EmoticonMessageValueBuilder()
                .setConversationId(conversationId)
                .setMessageId(messageId)
                .setMessageTime(messageTime)
                .setStatus(status)
                .setSender(sender)
                .setUnread(false)
                .setChatType(chatType);
    }

    // Returns a copy whose GIF-plus emoticon is marked as played; other messages are returned as they are.
    public static EmoticonMessage markGifPlayed(EmoticonMessage message) {
        // The copying builder starts from the given message, so every other property is preserved
        // and only the emoticon info is replaced by the result of EmoticonInfo.markPlayed.
        return message.getEmoticonInfo().isGifPlus() ? new IMEmoticonMessageValue.EmoticonMessageValueBuilder(message)
                .setEmoticonInfo(EmoticonInfo.markPlayed(message.getEmoticonInfo()))
                .build() : message;
    }

    /**
     * Every setter returns Builder so calls chain. The concrete subclass used here is
     * IMEmoticonMessageValue.EmoticonMessageValueBuilder.
     */
    public abstract static class Builder {

        public abstract Builder setMessageId(String messageId);

        public abstract Builder setConversationId(String conversationId);

        public abstract Builder setUnread(boolean unread);

        public abstract Builder setMessageTime(org.threeten.bp.ZonedDateTime messageTime);

        public abstract Builder setSender(UserInfoModel sender);

        public abstract Builder setStatus(int status);

        public abstract Builder setChatType(int chatType);

        public abstract EmoticonMessage build();

        public abstract Builder setEmoticonInfo(EmoticonInfo emoticonInfo);
    }
}
