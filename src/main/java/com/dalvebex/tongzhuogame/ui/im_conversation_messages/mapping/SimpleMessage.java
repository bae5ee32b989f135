/*
 * Abstract message whose content is a String payload, on top of the common BaseMessage values.
 * create fills in ids, time, sender, status and chat type and sets unread to false. It then hands
 * back the builder, so the caller must set the payload and call build().
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.user_info.types.UserInfoModel;

import org.threeten.bp.ZonedDateTime;

public abstract class SimpleMessage extends BaseMessage {

    public abstract String getPayload();

    /**
     * Takes messageId before conversationId. Since both are Strings, swapping them compiles but
     * mixes up the ids.
     */
    public static SimpleMessageBuilder create(String messageId,
                                              String conversationId,
                                              ZonedDateTime messageTime,
                                              UserInfoModel sender,
                                              int status,
                                              int chatType) {
        return new AutoValue_SimpleMessage.SimpleMessageValueBuilder()
                .setMessageId(messageId)
                .setConversationId(conversationId)
                .setMessageTime(messageTime)
                .setSender(sender)
                .setStatus(status)
                .setUnread(false)
                .setChatType(chatType);
    }

    public static abstract class SimpleMessageBuilder {

        public abstract SimpleMessageBuilder setPayload(String value);

        public abstract SimpleMessageBuilder setMessageId(String value);

        public abstract SimpleMessageBuilder setConversationId(String value);

        public abstract SimpleMessageBuilder setUnread(boolean value);

        public abstract SimpleMessageBuilder setMessageTime(ZonedDateTime value);

        public abstract SimpleMessageBuilder setSender(UserInfoModel value);

        public abstract SimpleMessageBuilder setStatus(int value);

        public abstract SimpleMessageBuilder setChatType(int value);

        public abstract SimpleMessage build();
    }
}
