/*
 * Declares an abstract chat message type that adds an optional collaboration-info payload to
 * BaseMessage, paired with an abstract fluent Builder. The static builder factory returns a
 * CollaborationMessageImpl.Builder already filled with the common message fields. Callers
 * typically add setCollaborationInfo and then call build().
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import android.support.annotation.Nullable;

import com.dalvebex.model.game.IMCollaborationInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

public abstract class CollaborationMessage extends BaseMessage {

    /**
     * Unread is preset to false rather than taken as an argument, so a freshly built message
     * counts as read unless setUnread(true) is called before build().
     */
    public static Builder builder(
            String conversationId,
            String messageId,
            org.threeten.bp.ZonedDateTime messageTime,
            UserInfoModel sender,
            int status,
            int chatType) {
        return new CollaborationMessageImpl.Builder()
                .setConversationId(conversationId)
                .setMessageId(messageId)
                .setMessageTime(messageTime)
                .setSender(sender)
                .setUnread(false)
                .setChatType(chatType)
                .setStatus(status);
    }

    /**
     * Annotated nullable, so callers must check the result before using it.
     */
    public abstract @Nullable
    IMCollaborationInfo getCollaborationInfo();

    public abstract static class Builder {
        public abstract Builder setMessageId(String messageId);

        public abstract Builder setConversationId(String conversationId);

        public abstract Builder setUnread(boolean unread);

        public abstract Builder setMessageTime(org.threeten.bp.ZonedDateTime messageTime);

        public abstract Builder setSender(UserInfoModel sender);

        public abstract Builder setStatus(int status);

        public abstract Builder setChatType(int chatType);

        public abstract CollaborationMessage build();

        public abstract Builder setCollaborationInfo(IMCollaborationInfo collaborationInfo);
    }
}
