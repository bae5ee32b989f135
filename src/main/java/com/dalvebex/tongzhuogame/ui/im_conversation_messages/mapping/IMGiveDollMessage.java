/*
 * Abstract message type that adds GiveDollInfo to BaseMessage's properties. create returns a
 * builder prefilled with the common properties and unread set to false; the doll details are added
 * with setDollInfo before build.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.doll.GiveDollInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

/**
 * Message class carrying give doll info
 */
public abstract class IMGiveDollMessage extends BaseMessage {

    public abstract GiveDollInfo getDollInfo();

    /**
     * Parameter order puts conversationId before messageId. Since both are Strings, a swapped call
     * compiles without error. Status and chat type are taken from the caller; only unread is
     * fixed.
     */
    public static GiveDollMessageBuilder create(String conversationId, String messageId, org.threeten.bp.ZonedDateTime messageTime, UserInfoModel sender, int status, int chatType) {
        return new AutoValue_GiveDollMessage.Builder()
                .setConversationId(conversationId)
                .setMessageId(messageId)
                .setMessageTime(messageTime)
                .setSender(sender)
                .setStatus(status)
                .setUnread(false)
                .setChatType(chatType);
    }

    public static abstract class GiveDollMessageBuilder {

        public abstract GiveDollMessageBuilder setMessageId(String messageId);

        public abstract GiveDollMessageBuilder setConversationId(String conversationId);

        public abstract GiveDollMessageBuilder setUnread(boolean unread);

        public abstract GiveDollMessageBuilder setMessageTime(org.threeten.bp.ZonedDateTime messageTime);

        public abstract GiveDollMessageBuilder setSender(UserInfoModel sender);

        public abstract GiveDollMessageBuilder setStatus(int status);

        public abstract GiveDollMessageBuilder setDollInfo(GiveDollInfo dollInfo);

        public abstract GiveDollMessageBuilder setChatType(int chatType);

        public abstract IMGiveDollMessage build();
    }
}
