package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import org.threeten.bp.ZonedDateTime;
import com.dalvebex.model.user_info.types.UserInfoModel;

final class AutoValue_IMTextMessage extends IMTextMessage {

    private final String messageId;
    private final String conversationId;
    private final boolean unread;
    private final ZonedDateTime messageTime;
    private final UserInfoModel sender;
    private final int status;
    private final String content;
    private final int chatType;

    private AutoValue_IMTextMessage(String messageId, String conversationId, boolean unread, ZonedDateTime messageTime, UserInfoModel sender, int status, String content, int chatType) {
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.unread = unread;
        this.messageTime = messageTime;
        this.sender = sender;
        this.status = status;
        this.content = content;
        this.chatType = chatType;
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
    public String getContent() {
        return content;
    }

    @Override
    public int getChatType() {
        return chatType;
    }

    @Override
    public String toString() {
        return "IMTextMessage{"
                + "messageId=" + messageId
                + ", conversationId=" + conversationId
                + ", unread=" + unread
                + ", messageTime=" + messageTime
                + ", sender=" + sender
                + ", status=" + status
                + ", content=" + content
                + ", chatType=" + chatType
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof IMTextMessage) {
            IMTextMessage that = (IMTextMessage) o;
            return java.util.Objects.equals(this.messageId, that.getMessageId())
                    && java.util.Objects.equals(this.conversationId, that.getConversationId())
                    && this.unread == that.isUnread()
                    && java.util.Objects.equals(this.messageTime, that.getMessageTime())
                    && java.util.Objects.equals(this.sender, that.getSender())
                    && this.status == that.getStatus()
                    && java.util.Objects.equals(this.content, that.getContent())
                    && this.chatType == that.getChatType();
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
        h ^= java.util.Objects.hashCode(content);
        h *= 1000003;
        h ^= chatType;
        return h;
    }

    static final class Builder extends IMTextMessage.TextMessageBuilder {
        private String messageId;
        private String conversationId;
        private boolean unread;
        private ZonedDateTime messageTime;
        private UserInfoModel sender;
        private int status;
        private String content;
        private int chatType;

        Builder() {
        }

        @Override
        public IMTextMessage.TextMessageBuilder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        @Override
        public IMTextMessage.TextMessageBuilder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        @Override
        public IMTextMessage.TextMessageBuilder setUnread(boolean unread) {
            this.unread = unread;
            return this;
        }

        @Override
        public IMTextMessage.TextMessageBuilder setMessageTime(org.threeten.bp.ZonedDateTime messageTime) {
            this.messageTime = messageTime;
            return this;
        }

        @Override
        public IMTextMessage.TextMessageBuilder setSender(UserInfoModel sender) {
            this.sender = sender;
            return this;
        }

        @Override
        public IMTextMessage.TextMessageBuilder setStatus(int status) {
            this.status = status;
            return this;
        }

        @Override
        public IMTextMessage.TextMessageBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        @Override
        public IMTextMessage.TextMessageBuilder setChatType(int chatType) {
            this.chatType = chatType;
            return this;
        }

        @Override
        public IMTextMessage build() {
            return new AutoValue_IMTextMessage(messageId, conversationId, unread, messageTime, sender, status, content, chatType);
        }
    }
}
