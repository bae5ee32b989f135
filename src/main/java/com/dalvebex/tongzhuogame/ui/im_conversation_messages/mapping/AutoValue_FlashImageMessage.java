package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.flashimage.FlashImageInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import org.threeten.bp.ZonedDateTime;

final class AutoValue_FlashImageMessage extends FlashImageMessage {

    private final FlashImageInfo flashImage;
    private final String messageId;
    private final String conversationId;
    private final boolean unread;
    private final ZonedDateTime messageTime;
    private final UserInfoModel sender;
    private final int status;
    private final int chatType;

    private AutoValue_FlashImageMessage(FlashImageInfo flashImage, String messageId, String conversationId, boolean unread, ZonedDateTime messageTime, UserInfoModel sender, int status, int chatType) {
        this.flashImage = flashImage;
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.unread = unread;
        this.messageTime = messageTime;
        this.sender = sender;
        this.status = status;
        this.chatType = chatType;
    }

    @Override
    public FlashImageInfo getFlashImage() {
        return flashImage;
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
        return "FlashImageMessage{"
                + "flashImage=" + flashImage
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
        if (o instanceof FlashImageMessage) {
            FlashImageMessage that = (FlashImageMessage) o;
            return java.util.Objects.equals(this.flashImage, that.getFlashImage())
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
        h ^= java.util.Objects.hashCode(flashImage);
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

    static final class FlashImageMessageValueBuilder extends FlashImageMessage.FlashImageMessageBuilder {
        private FlashImageInfo flashImage;
        private String messageId;
        private String conversationId;
        private boolean unread;
        private ZonedDateTime messageTime;
        private UserInfoModel sender;
        private int status;
        private int chatType;

        FlashImageMessageValueBuilder() {
        }

        FlashImageMessageValueBuilder(FlashImageMessage source) {
            this.flashImage = source.getFlashImage();
            this.messageId = source.getMessageId();
            this.conversationId = source.getConversationId();
            this.unread = source.isUnread();
            this.messageTime = source.getMessageTime();
            this.sender = source.getSender();
            this.status = source.getStatus();
            this.chatType = source.getChatType();
        }

        @Override
        public FlashImageMessage.FlashImageMessageBuilder setFlashImage(FlashImageInfo flashImage) {
            this.flashImage = flashImage;
            return this;
        }

        @Override
        public FlashImageMessage.FlashImageMessageBuilder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        @Override
        public FlashImageMessage.FlashImageMessageBuilder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        @Override
        public FlashImageMessage.FlashImageMessageBuilder setUnread(boolean unread) {
            this.unread = unread;
            return this;
        }

        @Override
        public FlashImageMessage.FlashImageMessageBuilder setMessageTime(ZonedDateTime messageTime) {
            this.messageTime = messageTime;
            return this;
        }

        @Override
        public FlashImageMessage.FlashImageMessageBuilder setSender(UserInfoModel sender) {
            this.sender = sender;
            return this;
        }

        @Override
        public FlashImageMessage.FlashImageMessageBuilder setStatus(int status) {
            this.status = status;
            return this;
        }

        @Override
        public FlashImageMessage.FlashImageMessageBuilder setChatType(int chatType) {
            this.chatType = chatType;
            return this;
        }

        @Override
        public FlashImageMessage build() {
            return new AutoValue_FlashImageMessage(flashImage, messageId, conversationId, unread, messageTime, sender, status, chatType);
        }
    }
}
