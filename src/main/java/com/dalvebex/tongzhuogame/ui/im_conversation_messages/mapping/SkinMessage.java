/*
 * Abstract message with text and an optional ImSkinInfo. create pre-fills the common values and
 * sets unread to false, but takes conversationId before messageId. The copyFrom overloads turn a
 * SimpleMessage, TextMessage2 or IMTextMessage into a SkinMessage. They take the text from the
 * payload or content, reset unread to false and never set the skin info.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import android.support.annotation.Nullable;

import com.dalvebex.model.user_info.ImSkinInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

import org.threeten.bp.ZonedDateTime;

/**
 * 新皮肤消息
 */
public abstract class SkinMessage extends BaseMessage {

    public abstract String getText();

    /**
     * May be null; the copyFrom methods below never set it.
     */
    @Nullable
    public abstract ImSkinInfo getSkinInfo();

    /**
     * Argument order is conversationId then messageId, the reverse of SimpleMessage.create and
     * FlashImageMessage.create. Both are Strings, so a swap compiles but mixes up the ids.
     */
    public static SkinMessageBuilder create(String conversationId,
                                            String messageId,
                                            ZonedDateTime messageTime,
                                            UserInfoModel sender,
                                            int status,
                                            int chatType) {
        return new AutoValue_SkinMessage.SkinMessageValueBuilder()
                .setConversationId(conversationId)
                .setMessageId(messageId)
                .setMessageTime(messageTime)
                .setSender(sender)
                .setStatus(status)
                .setUnread(false)
                .setChatType(chatType);
    }

    /**
     * Keeps src's message id, so the result shares it. unread is forced to false even if src was
     * unread, and the text comes from getPayload().
     */
    public static SkinMessage copyFrom(SimpleMessage src) {
        return new AutoValue_SkinMessage.SkinMessageValueBuilder()
                .setConversationId(src.getConversationId())
                .setMessageId(src.getMessageId())
                .setMessageTime(src.getMessageTime())
                .setSender(src.getSender())
                .setStatus(src.getStatus())
                .setUnread(false)
                .setChatType(src.getChatType())
                .setText(src.getPayload())
                .build();
    }

    /**
     * Same conversion as the SimpleMessage overload, except the text comes from getContent().
     */
    public static SkinMessage copyFrom(TextMessage2 src) {
        return new AutoValue_SkinMessage.SkinMessageValueBuilder()
                .setConversationId(src.getConversationId())
                .setMessageId(src.getMessageId())
                .setMessageTime(src.getMessageTime())
                .setSender(src.getSender())
                .setStatus(src.getStatus())
                .setUnread(false)
                .setChatType(src.getChatType())
                .setText(src.getContent())
                .build();
    }

    /**
     * Same conversion for IMTextMessage, again taking the text from getContent() and forcing
     * unread to false.
     */
    public static SkinMessage copyFrom(IMTextMessage src) {
        return new AutoValue_SkinMessage.SkinMessageValueBuilder()
                .setConversationId(src.getConversationId())
                .setMessageId(src.getMessageId())
                .setMessageTime(src.getMessageTime())
                .setSender(src.getSender())
                .setStatus(src.getStatus())
                .setUnread(false)
                .setChatType(src.getChatType())
                .setText(src.getContent())
                .build();
    }

    public static abstract class SkinMessageBuilder {

        public abstract SkinMessageBuilder setText(String value);

        public abstract SkinMessageBuilder setMessageId(String value);

        public abstract SkinMessageBuilder setConversationId(String value);

        public abstract SkinMessageBuilder setUnread(boolean value);

        public abstract SkinMessageBuilder setMessageTime(ZonedDateTime value);

        public abstract SkinMessageBuilder setSender(UserInfoModel value);

        public abstract SkinMessageBuilder setStatus(int value);

        public abstract SkinMessageBuilder setChatType(int value);

        public abstract SkinMessageBuilder setSkinInfo(ImSkinInfo value);

        public abstract SkinMessage build();
    }

}
