package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.game.IMFightInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import org.threeten.bp.ZonedDateTime;

final class AutoValue_FightInfoMessage extends FightInfoMessage {

    private final IMFightInfo fightInfo;
    private final String messageId;
    private final String conversationId;
    private final boolean unread;
    private final ZonedDateTime messageTime;
    private final UserInfoModel sender;
    private final int status;
    private final int chatType;

    private AutoValue_FightInfoMessage(IMFightInfo fightInfo, String messageId, String conversationId, boolean unread, ZonedDateTime messageTime, UserInfoModel sender, int status, int chatType) {
        this.fightInfo = fightInfo;
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.unread = unread;
        this.messageTime = messageTime;
        this.sender = sender;
        this.status = status;
        this.chatType = chatType;
    }

    @Override
    public IMFightInfo getFightInfo() {
        return fightInfo;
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
        return "FightInfoMessage{"
                + "fightInfo=" + fightInfo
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
        if (o instanceof FightInfoMessage) {
            FightInfoMessage that = (FightInfoMessage) o;
            return java.util.Objects.equals(this.fightInfo, that.getFightInfo())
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
        h ^= java.util.Objects.hashCode(fightInfo);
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

    static final class FightInfoMessageValueBuilder extends FightInfoMessage.FightInfoMessageBuilder {
        private IMFightInfo fightInfo;
        private String messageId;
        private String conversationId;
        private boolean unread;
        private ZonedDateTime messageTime;
        private UserInfoModel sender;
        private int status;
        private int chatType;

        FightInfoMessageValueBuilder() {
        }

        @Override
        public FightInfoMessage.FightInfoMessageBuilder setFightInfo(IMFightInfo fightInfo) {
            this.fightInfo = fightInfo;
            return this;
        }

        @Override
        public FightInfoMessage.FightInfoMessageBuilder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        @Override
        public FightInfoMessage.FightInfoMessageBuilder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        @Override
        public FightInfoMessage.FightInfoMessageBuilder setUnread(boolean unread) {
            this.unread = unread;
            return this;
        }

        @Override
        public FightInfoMessage.FightInfoMessageBuilder setMessageTime(ZonedDateTime messageTime) {
            this.messageTime = messageTime;
            return this;
        }

        @Override
        public FightInfoMessage.FightInfoMessageBuilder setSender(UserInfoModel sender) {
            this.sender = sender;
            return this;
        }

        @Override
        public FightInfoMessage.FightInfoMessageBuilder setStatus(int status) {
            this.status = status;
            return this;
        }

        @Override
        public FightInfoMessage.FightInfoMessageBuilder setChatType(int chatType) {
            this.chatType = chatType;
            return this;
        }

        @Override
        public FightInfoMessage build() {
            return new AutoValue_FightInfoMessage(fightInfo, messageId, conversationId, unread, messageTime, sender, status, chatType);
        }
    }
}
