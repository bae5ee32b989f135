package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import android.support.annotation.Nullable;
import com.dalvebex.model.user_info.ImSkinInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import org.threeten.bp.ZonedDateTime;

final class AutoValue_SkinMessage extends SkinMessage {

    private final String text;
    private final String messageId;
    private final String conversationId;
    private final boolean unread;
    private final ZonedDateTime messageTime;
    private final UserInfoModel sender;
    private final int status;
    private final int chatType;
    private final ImSkinInfo skinInfo;

    private AutoValue_SkinMessage(String text, String messageId, String conversationId, boolean unread, ZonedDateTime messageTime, UserInfoModel sender, int status, int chatType, ImSkinInfo skinInfo) {
        this.text = text;
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.unread = unread;
        this.messageTime = messageTime;
        this.sender = sender;
        this.status = status;
        this.chatType = chatType;
        this.skinInfo = skinInfo;
    }

    @Override
    public String getText() {
        return text;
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
    public ImSkinInfo getSkinInfo() {
        return skinInfo;
    }

    @Override
    public String toString() {
        return "SkinMessage{"
                + "text=" + text
                + ", messageId=" + messageId
                + ", conversationId=" + conversationId
                + ", unread=" + unread
                + ", messageTime=" + messageTime
                + ", sender=" + sender
                + ", status=" + status
                + ", chatType=" + chatType
                + ", skinInfo=" + skinInfo
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SkinMessage) {
            SkinMessage that = (SkinMessage) o;
            return java.util.Objects.equals(this.text, that.getText())
                    && java.util.Objects.equals(this.messageId, that.getMessageId())
                    && java.util.Objects.equals(this.conversationId, that.getConversationId())
                    && this.unread == that.isUnread()
                    && java.util.Objects.equals(this.messageTime, that.getMessageTime())
                    && java.util.Objects.equals(this.sender, that.getSender())
                    && this.status == that.getStatus()
                    && this.chatType == that.getChatType()
                    && java.util.Objects.equals(this.skinInfo, that.getSkinInfo());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= java.util.Objects.hashCode(text);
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
        h ^= java.util.Objects.hashCode(skinInfo);
        return h;
    }

    static final class SkinMessageValueBuilder extends SkinMessage.SkinMessageBuilder {
        private String text;
        private String messageId;
        private String conversationId;
        private boolean unread;
        private ZonedDateTime messageTime;
        private UserInfoModel sender;
        private int status;
        private int chatType;
        private ImSkinInfo skinInfo;

        SkinMessageValueBuilder() {
        }

        @Override
        public SkinMessage.SkinMessageBuilder setText(String text) {
            this.text = text;
            return this;
        }

        @Override
        public SkinMessage.SkinMessageBuilder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        @Override
        public SkinMessage.SkinMessageBuilder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        @Override
        public SkinMessage.SkinMessageBuilder setUnread(boolean unread) {
            this.unread = unread;
            return this;
        }

        @Override
        public SkinMessage.SkinMessageBuilder setMessageTime(ZonedDateTime messageTime) {
            this.messageTime = messageTime;
            return this;
        }

        @Override
        public SkinMessage.SkinMessageBuilder setSender(UserInfoModel sender) {
            this.sender = sender;
            return this;
        }

        @Override
        public SkinMessage.SkinMessageBuilder setStatus(int status) {
            this.status = status;
            return this;
        }

        @Override
        public SkinMessage.SkinMessageBuilder setChatType(int chatType) {
            this.chatType = chatType;
            return this;
        }

        @Override
        public SkinMessage.SkinMessageBuilder setSkinInfo(ImSkinInfo skinInfo) {
            this.skinInfo = skinInfo;
            return this;
        }

        @Override
        public SkinMessage build() {
            return new AutoValue_SkinMessage(text, messageId, conversationId, unread, messageTime, sender, status, chatType, skinInfo);
        }
    }
}
