/*
 * Declares an abstract text message built on RewardTextMessage that adds optional text content and
 * an integer width, plus an abstract fluent Builder. The static factory returns a
 * TextMessageImpl.Builder with the common message fields set and unread false. Content and width
 * are left to the caller.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.model.RewardTextMessage;
import android.support.annotation.Nullable;

import com.dalvebex.model.user_info.types.UserInfoModel;

public abstract class TextMessage3 extends RewardTextMessage {

    public static Builder builder(
            String conversationId,
            String messageId,
            org.threeten.bp.ZonedDateTime messageTime,
            UserInfoModel sender,
            int status,
            int chatType) {
        return new TextMessageImpl.Builder()
                .setConversationId(conversationId)
                .setMessageId(messageId)
                .setMessageTime(messageTime)
                .setSender(sender)
                .setStatus(status)
                .setUnread(false)
                .setChatType(chatType);
    }

    /**
     * Annotated nullable, so callers must handle a message with no text; getWidth, by contrast,
     * returns a primitive and always yields a number.
     */
    public
    @Nullable
    abstract String getContent();

    public abstract int getWidth();

    public abstract static class Builder {
        public abstract Builder setMessageId(String messageId);

        public abstract Builder setConversationId(String conversationId);

        public abstract Builder setUnread(boolean unread);

        public abstract Builder setMessageTime(org.threeten.bp.ZonedDateTime messageTime);

        public abstract Builder setSender(UserInfoModel sender);

        public abstract Builder setStatus(int status);

        public abstract Builder setChatType(int chatType);

        public abstract Builder setWidth(int width);

        public abstract Builder setContent(String content);

        public abstract TextMessage3 build();
    }


}
