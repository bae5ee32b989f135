package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import org.threeten.bp.ZonedDateTime;
import android.support.annotation.Nullable;
import com.dalvebex.model.game.IMCollaborationInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

final class CollaborationMessageImpl extends CollaborationMessage {

    private final String messageId;
    private final String conversationId;
    private final boolean unread;
    private final ZonedDateTime messageTime;
    private final UserInfoModel sender;
    private final int status;
    private final int chatType;
    private final IMCollaborationInfo collaborationInfo;

    private CollaborationMessageImpl(String messageId, String conversationId, boolean unread, ZonedDateTime messageTime, UserInfoModel sender, int status, int chatType, IMCollaborationInfo collaborationInfo) {
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.unread = unread;
        this.messageTime = messageTime;
        this.sender = sender;
        this.status = status;
        this.chatType = chatType;
        this.collaborationInfo = collaborationInfo;
    }

    @Override
    public String getMessageId() {
        return messageId;
    }

    @Override
    public String getConversationId() {
        return conversationId;
    }

    @Override
    public boolean isUnread() {
        return unread;
    }

    @Override
    public ZonedDateTime getMessageTime() {
        return messageTime;
    }

    @Override
    public UserInfoModel getSender() {
        return sender;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public int getChatType() {
        return chatType;
    }

    @Override
    public IMCollaborationInfo getCollaborationInfo() {
        return collaborationInfo;
    }

    @Override
    public String toString() {
        return "CollaborationMessage{"
                + "messageId=" + messageId
                + ", conversationId=" + conversationId
                + ", unread=" + unread
                + ", messageTime=" + messageTime
                + ", sender=" + sender
                + ", status=" + status
                + ", chatType=" + chatType
                + ", collaborationInfo=" + collaborationInfo
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CollaborationMessage) {
            CollaborationMessage that = (CollaborationMessage) o;
            return java.util.Objects.equals(this.messageId, that.getMessageId())
                    && java.util.Objects.equals(this.conversationId, that.getConversationId())
                    && this.unread == that.isUnread()
                    && java.util.Objects.equals(this.messageTime, that.getMessageTime())
                    && java.util.Objects.equals(this.sender, that.getSender())
                    && this.status == that.getStatus()
                    && this.chatType == that.getChatType()
                    && java.util.Objects.equals(this.collaborationInfo, that.getCollaborationInfo());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= java.util.Objects.hashCode(messageId);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(conversationId);
        h *= 1000003;
        h ^= unread ? 1231 : 1237;
        h *= 1000003;
        h ^= java.util.Objects.hashCode(messageTime);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(sender);
        h *= 1000003;
        h ^= status;
        h *= 1000003;
        h ^= chatType;
        h *= 1000003;
        h ^= java.util.Objects.hashCode(collaborationInfo);
        return h;
    }

    static final class Builder extends CollaborationMessage.Builder {
        private String messageId;
        private String conversationId;
        private boolean unread;
        private ZonedDateTime messageTime;
        private UserInfoModel sender;
        private int status;
        private int chatType;
        private IMCollaborationInfo collaborationInfo;

        Builder() {
        }

        @Override
        public CollaborationMessage.Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        @Override
        public CollaborationMessage.Builder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        @Override
        public CollaborationMessage.Builder setUnread(boolean unread) {
            this.unread = unread;
            return this;
        }

        @Override
        public CollaborationMessage.Builder setMessageTime(org.threeten.bp.ZonedDateTime messageTime) {
            this.messageTime = messageTime;
            return this;
        }

        @Override
        public CollaborationMessage.Builder setSender(UserInfoModel sender) {
            this.sender = sender;
            return this;
        }

        @Override
        public CollaborationMessage.Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        @Override
        public CollaborationMessage.Builder setChatType(int chatType) {
            this.chatType = chatType;
            return this;
        }

        @Override
        public CollaborationMessage.Builder setCollaborationInfo(IMCollaborationInfo collaborationInfo) {
            this.collaborationInfo = collaborationInfo;
            return this;
        }

        @Override
        public CollaborationMessage build() {
            return new CollaborationMessageImpl(messageId, conversationId, unread, messageTime, sender, status, chatType, collaborationInfo);
        }
    }
}
