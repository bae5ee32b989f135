package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import org.threeten.bp.ZonedDateTime;
import android.support.annotation.Nullable;
import com.dalvebex.model.user_info.types.UserInfoModel;

final class TextMessageImpl extends TextMessage3 {

    private final String messageId;
    private final String conversationId;
    private final boolean unread;
    private final ZonedDateTime messageTime;
    private final UserInfoModel sender;
    private final int status;
    private final int chatType;
    private final int width;
    private final String content;

    private TextMessageImpl(String messageId, String conversationId, boolean unread, ZonedDateTime messageTime, UserInfoModel sender, int status, int chatType, int width, String content) {
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.unread = unread;
        this.messageTime = messageTime;
        this.sender = sender;
        this.status = status;
        this.chatType = chatType;
        this.width = width;
        this.content = content;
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
    public int getWidth() {
        return width;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "TextMessage3{"
                + "messageId=" + messageId
                + ", conversationId=" + conversationId
                + ", unread=" + unread
                + ", messageTime=" + messageTime
                + ", sender=" + sender
                + ", status=" + status
                + ", chatType=" + chatType
                + ", width=" + width
                + ", content=" + content
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TextMessage3) {
            TextMessage3 that = (TextMessage3) o;
            return java.util.Objects.equals(this.messageId, that.getMessageId())
                    && java.util.Objects.equals(this.conversationId, that.getConversationId())
                    && this.unread == that.isUnread()
                    && java.util.Objects.equals(this.messageTime, that.getMessageTime())
                    && java.util.Objects.equals(this.sender, that.getSender())
                    && this.status == that.getStatus()
                    && this.chatType == that.getChatType()
                    && this.width == that.getWidth()
                    && java.util.Objects.equals(this.content, that.getContent());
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
        h ^= width;
        h *= 1000003;
        h ^= java.util.Objects.hashCode(content);
        return h;
    }

    static final class Builder extends TextMessage3.Builder {
        private String messageId;
        private String conversationId;
        private boolean unread;
        private ZonedDateTime messageTime;
        private UserInfoModel sender;
        private int status;
        private int chatType;
        private int width;
        private String content;

        Builder() {
        }

        @Override
        public TextMessage3.Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        @Override
        public TextMessage3.Builder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        @Override
        public TextMessage3.Builder setUnread(boolean unread) {
            this.unread = unread;
            return this;
        }

        @Override
        public TextMessage3.Builder setMessageTime(org.threeten.bp.ZonedDateTime messageTime) {
            this.messageTime = messageTime;
            return this;
        }

        @Override
        public TextMessage3.Builder setSender(UserInfoModel sender) {
            this.sender = sender;
            return this;
        }

        @Override
        public TextMessage3.Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        @Override
        public TextMessage3.Builder setChatType(int chatType) {
            this.chatType = chatType;
            return this;
        }

        @Override
        public TextMessage3.Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        @Override
        public TextMessage3.Builder setContent(String content) {
            this.content = content;
            return this;
        }

        @Override
        public TextMessage3 build() {
            return new TextMessageImpl(messageId, conversationId, unread, messageTime, sender, status, chatType, width, content);
        }
    }
}
