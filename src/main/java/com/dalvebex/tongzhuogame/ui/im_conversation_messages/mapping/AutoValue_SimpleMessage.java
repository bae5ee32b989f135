package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.user_info.types.UserInfoModel;
import org.threeten.bp.ZonedDateTime;

final class AutoValue_SimpleMessage extends SimpleMessage {

    private final String payload;
    private final String messageId;
    private final String conversationId;
    private final boolean unread;
    private final ZonedDateTime messageTime;
    private final UserInfoModel sender;
    private final int status;
    private final int chatType;

    private AutoValue_SimpleMessage(String payload, String messageId, String conversationId, boolean unread, ZonedDateTime messageTime, UserInfoModel sender, int status, int chatType) {
        this.payload = payload;
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.unread = unread;
        this.messageTime = messageTime;
        this.sender = sender;
        this.status = status;
        this.chatType = chatType;
    }

    @Override
    public String getPayload() {
        return payload;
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
    public String toString() {
        return "SimpleMessage{"
                + "payload=" + payload
                + ", messageId=" + messageId
                + ", conversationId=" + conversationId
                + ", unread=" + unread
                + ", messageTime=" + messageTime
                + ", sender=" + sender
                + ", status=" + status
                + ", chatType=" + chatType
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SimpleMessage) {
            SimpleMessage that = (SimpleMessage) o;
            return java.util.Objects.equals(this.payload, that.getPayload())
                    && java.util.Objects.equals(this.messageId, that.getMessageId())
                    && java.util.Objects.equals(this.conversationId, that.getConversationId())
                    && this.unread == that.isUnread()
                    && java.util.Objects.equals(this.messageTime, that.getMessageTime())
                    && java.util.Objects.equals(this.sender, that.getSender())
                    && this.status == that.getStatus()
                    && this.chatType == that.getChatType();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= java.util.Objects.hashCode(payload);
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
        return h;
    }

    static final class SimpleMessageValueBuilder extends SimpleMessage.SimpleMessageBuilder {
        private String payload;
        private String messageId;
        private String conversationId;
        private boolean unread;
        private ZonedDateTime messageTime;
        private UserInfoModel sender;
        private int status;
        private int chatType;

        SimpleMessageValueBuilder() {
        }

        @Override
        public SimpleMessage.SimpleMessageBuilder setPayload(String payload) {
            this.payload = payload;
            return this;
        }

        @Override
        public SimpleMessage.SimpleMessageBuilder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        @Override
        public SimpleMessage.SimpleMessageBuilder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        @Override
        public SimpleMessage.SimpleMessageBuilder setUnread(boolean unread) {
            this.unread = unread;
            return this;
        }

        @Override
        public SimpleMessage.SimpleMessageBuilder setMessageTime(ZonedDateTime messageTime) {
            this.messageTime = messageTime;
            return this;
        }

        @Override
        public SimpleMessage.SimpleMessageBuilder setSender(UserInfoModel sender) {
            this.sender = sender;
            return this;
        }

        @Override
        public SimpleMessage.SimpleMessageBuilder setStatus(int status) {
            this.status = status;
            return this;
        }

        @Override
        public SimpleMessage.SimpleMessageBuilder setChatType(int chatType) {
            this.chatType = chatType;
            return this;
        }

        @Override
        public SimpleMessage build() {
            return new AutoValue_SimpleMessage(payload, messageId, conversationId, unread, messageTime, sender, status, chatType);
        }
    }
}
