/*
 * Declares an abstract message type that extends BaseMessage with a single long uid, plus an
 * abstract fluent Builder for it. The static factory returns a UidMessageImpl.Builder with
 * conversation, id, time, sender, status and chat type set and unread forced to false. Callers
 * normally add setUid and then call build().
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.user_info.types.UserInfoModel;

public abstract class UidMessage extends BaseMessage {

    public static Builder builder(
            String conversationId,
            String messageId,
            org.threeten.bp.ZonedDateTime messageTime,
            UserInfoModel sender,
            int status,
            int chatType) {
        return new UidMessageImpl.Builder()
                .setConversationId(conversationId)
                .setMessageId(messageId)
                .setMessageTime(messageTime)
                .setSender(sender)
                .setUnread(false)
                .setChatType(chatType)
                .setStatus(status);
    }

    /**
     * Returns a primitive long, so callers need no null check.
     */
    public abstract long getUid();

    public abstract static class Builder {
        public abstract Builder setMessageId(String messageId);

        public abstract Builder setConversationId(String conversationId);

        public abstract Builder setUnread(boolean unread);

        public abstract Builder setMessageTime(org.threeten.bp.ZonedDateTime messageTime);

        public abstract Builder setSender(UserInfoModel sender);

        public abstract Builder setStatus(int status);

        public abstract Builder setChatType(int chatType);

        public abstract Builder setUid(long uid);

        public abstract UidMessage build();
    }


}
