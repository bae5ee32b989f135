package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.user_info.types.UserInfoModel;
import org.threeten.bp.ZonedDateTime;

final class AutoValue_TextMessage extends TextMessage {

    private final String messageId;
    private final String conversationId;
    private final String text;
    private final boolean unread;
    private final int status;
    private final ZonedDateTime messageTime;
    private final UserInfoModel sender;
    private final int chatType;

    private AutoValue_TextMessage(String messageId, String conversationId, String text, boolean unread, int status, ZonedDateTime messageTime, UserInfoModel sender, int chatType) {
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.text = text;
        this.unread = unread;
        this.status = status;
        this.messageTime = messageTime;
        this.sender = sender;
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
    public String getText() {
        return text;
    }

    @Override
    public boolean isUnread() {
        return unread;
    }

    @Override
    public int getStatus() {
        return status;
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
    public int getChatType() {
        return chatType;
    }

    @Override
    public String toString() {
        return "TextMessage{"
                + "messageId=" + messageId
                + ", conversationId=" + conversationId
                + ", text=" + text
                + ", unread=" + unread
                + ", status=" + status
                + ", messageTime=" + messageTime
                + ", sender=" + sender
                + ", chatType=" + chatType
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TextMessage) {
            TextMessage that = (TextMessage) o;
            return java.util.Objects.equals(this.messageId, that.getMessageId())
                    && java.util.Objects.equals(this.conversationId, that.getConversationId())
                    && java.util.Objects.equals(this.text, that.getText())
                    && this.unread == that.isUnread()
                    && this.status == that.getStatus()
                    && java.util.Objects.equals(this.messageTime, that.getMessageTime())
                    && java.util.Objects.equals(this.sender, that.getSender())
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
        h ^= java.util.Objects.hashCode(text);
        h *= 1000003;
        h ^= unread ? 1231 : 1237;
        h *= 1000003;
        h ^= status;
        h *= 1000003;
        h ^= java.util.Objects.hashCode(messageTime);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(sender);
        h *= 1000003;
        h ^= chatType;
        return h;
    }

    static final class Builder extends TextMessage.Builder {
        private String messageId;
        private String conversationId;
        private String text;
        private boolean unread;
        private int status;
        private ZonedDateTime messageTime;
        private UserInfoModel sender;
        private int chatType;

        Builder() {
        }

        @Override
        public TextMessage.Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        @Override
        public TextMessage.Builder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        @Override
        public TextMessage.Builder setText(String text) {
            this.text = text;
            return this;
        }

        @Override
        public TextMessage.Builder setUnread(boolean unread) {
            this.unread = unread;
            return this;
        }

        @Override
        public TextMessage.Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        @Override
        public TextMessage.Builder setMessageTime(ZonedDateTime messageTime) {
            this.messageTime = messageTime;
            return this;
        }

        @Override
        public TextMessage.Builder setSender(UserInfoModel sender) {
            this.sender = sender;
            return this;
        }

        @Override
        public TextMessage.Builder setChatType(int chatType) {
            this.chatType = chatType;
            return this;
        }

        @Override
        public TextMessage build() {
            return new AutoValue_TextMessage(messageId, conversationId, text, unread, status, messageTime, sender, chatType);
        }
    }
}
