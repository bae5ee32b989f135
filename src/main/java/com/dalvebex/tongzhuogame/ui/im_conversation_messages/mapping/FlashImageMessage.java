/*
 * Abstract message whose payload is a FlashImageInfo, on top of the common BaseMessage values.
 * create returns a builder already holding ids, time, sender, status and chat type, with unread
 * set to false. The caller adds the flash image and calls build(). copyExpired derives a second
 * message from an existing one, with only the image replaced.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.flashimage.FlashImageInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

import org.threeten.bp.ZonedDateTime;

public abstract class FlashImageMessage extends BaseMessage {

    public abstract FlashImageInfo getFlashImage();

    /**
     * unread starts as false here, but a caller can still change it before build(). The flash
     * image is left unset.
     */
    public static FlashImageMessageBuilder create(String messageId,
                                                  String conversationId,
                                                  ZonedDateTime messageTime,
                                                  UserInfoModel sender,
                                                  int status,
                                                  int chatType) {
        return new AutoValue_FlashImageMessage.FlashImageMessageValueBuilder()
                .setMessageId(messageId)
                .setConversationId(conversationId)
                .setMessageTime(messageTime)
                .setStatus(status)
                .setSender(sender)
                .setUnread(false)
                .setChatType(chatType);
    }

    /**
     * Seeds a builder with every value of src, replaces the image with the result of
     * FlashImageInfo.markExpired, and builds a new message.
     */
    public static FlashImageMessage copyExpired(FlashImageMessage src) {
        return new AutoValue_FlashImageMessage.FlashImageMessageValueBuilder(src)
                .setFlashImage(FlashImageInfo.markExpired(src.getFlashImage()))
                .build();
    }

    public static abstract class FlashImageMessageBuilder {

        public abstract FlashImageMessageBuilder setFlashImage(FlashImageInfo value);

        public abstract FlashImageMessageBuilder setMessageId(String value);

        public abstract FlashImageMessageBuilder setConversationId(String value);

        public abstract FlashImageMessageBuilder setUnread(boolean value);

        public abstract FlashImageMessageBuilder setMessageTime(ZonedDateTime value);

        public abstract FlashImageMessageBuilder setSender(UserInfoModel value);

        public abstract FlashImageMessageBuilder setStatus(int value);

        public abstract FlashImageMessageBuilder setChatType(int value);

        public abstract FlashImageMessage build();
    }
}
