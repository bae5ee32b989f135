/*
 * Abstract text chat message that holds the common message fields plus a text body. create returns
 * an AutoValue_TextMessage builder with every common field taken from its arguments and unread
 * fixed at false, and leaves the text for the caller to set before build. Inside this class, the
 * Builder return type of each setter means TextMessage.Builder, so calls chain.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.user_info.types.UserInfoModel;

import org.threeten.bp.ZonedDateTime;

public abstract class TextMessage extends BaseMessage {

    /**
     * Status comes from the caller, whereas the share message types always use 1.
     */
    public static TextMessage.Builder create(String conversationId,
                                             String messageId,
                                             ZonedDateTime messageTime,
                                             UserInfoModel sender,
                                             int status,
                                             int chatType) {
        return new AutoValue_TextMessage.Builder()
                .setConversationId(conversationId)
                .setMessageId(messageId)
                .setMessageTime(messageTime)
                .setSender(sender)
                .setStatus(status)
                .setUnread(false)
                .setChatType(chatType);
    }

    /**
     * The body text; create does not set it.
     */
    public abstract String getText();

    public static abstract class Builder {

        public abstract Builder setMessageId(String messageId);

        public abstract Builder setConversationId(String conversationId);

        /**
         * The only setter a caller needs to add after create, because every other property is
         * already filled there.
         */
        public abstract Builder setText(String text);

        public abstract Builder setUnread(boolean unread);

        public abstract Builder setStatus(int status);

        public abstract Builder setMessageTime(ZonedDateTime messageTime);

        public abstract Builder setSender(UserInfoModel userInfoModel);

        public abstract Builder setChatType(int chatType);

        public abstract TextMessage build();
    }
}
