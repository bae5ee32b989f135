/*
 * Abstract message type that adds a File and an int duration to BaseMessage's properties. create
 * returns a builder prefilled with ids, time, sender, status and chat type. markAsRead returns a
 * copy with unread cleared, built from a builder seeded with the original message.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.user_info.types.UserInfoModel;

import java.io.File;

public abstract class IMFileMessage extends BaseMessage {

    public abstract File getFile();

    public abstract int getDuration();

    /**
     * Unlike create in the feed, text, give doll and group types, this one does not call
     * setUnread. Unread, file and duration are all left for the caller to set.
     */
    public static FileMessageBuilder create(String conversationId, String messageId, org.threeten.bp.ZonedDateTime messageTime, UserInfoModel sender, int status, int chatType) {
        return new AutoValue_VoiceMessage.Builder()
                .setConversationId(conversationId)
                .setMessageId(messageId)
                .setMessageTime(messageTime)
                .setSender(sender)
                .setStatus(status)
                .setChatType(chatType);
    }

    /**
     * If message already has read status, don't create a new object, return it as it is
     */
    public static IMFileMessage markAsRead(IMFileMessage message) {
        if (message.isUnread()) {    // create a copy of the message with read status
            // The builder starts from every property of the original message, so only the unread
            // flag differs in the copy.
            return new AutoValue_VoiceMessage.Builder(message)
                    .setUnread(false)
                    .build();
        } else {
            return message;
        }
    }

    public static abstract class FileMessageBuilder {

        public abstract FileMessageBuilder setMessageId(String messageId);

        public abstract FileMessageBuilder setConversationId(String conversationId);

        public abstract FileMessageBuilder setUnread(boolean unread);

        public abstract FileMessageBuilder setMessageTime(org.threeten.bp.ZonedDateTime messageTime);

        public abstract FileMessageBuilder setSender(UserInfoModel sender);

        public abstract FileMessageBuilder setStatus(int status);

        public abstract FileMessageBuilder setFile(File file);

        public abstract FileMessageBuilder setDuration(int duration);
        
        public abstract FileMessageBuilder setChatType(int chat_type);

        public abstract IMFileMessage build();
    }
}
