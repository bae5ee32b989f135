package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import android.support.annotation.Nullable;
import com.dalvebex.model.user_info.types.UserInfoModel;
import game.dalvebex.im.types.EMRobotChoice;
import game.dalvebex.im.types.EMWeChatExt;
import org.threeten.bp.ZonedDateTime;

final class AutoValue_RobotMessage extends RobotMessage {

    private final String messageId;
    private final String conversationId;
    private final String robotText;
    private final boolean unread;
    private final int status;
    private final ZonedDateTime messageTime;
    private final UserInfoModel sender;
    private final int chatType;
    private final EMRobotChoice robotChoice;
    private final EMWeChatExt weChatExt;

    private AutoValue_RobotMessage(String messageId, String conversationId, String robotText, boolean unread, int status, ZonedDateTime messageTime, UserInfoModel sender, int chatType, EMRobotChoice robotChoice, EMWeChatExt weChatExt) {
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.robotText = robotText;
        this.unread = unread;
        this.status = status;
        this.messageTime = messageTime;
        this.sender = sender;
        this.chatType = chatType;
        this.robotChoice = robotChoice;
        this.weChatExt = weChatExt;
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
    public String getRobotText() {
        return robotText;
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
    public EMRobotChoice getRobotChoice() {
        return robotChoice;
    }

    @Override
    public EMWeChatExt getWeChatExt() {
        return weChatExt;
    }

    @Override
    public String toString() {
        return "RobotMessage{"
                + "messageId=" + messageId
                + ", conversationId=" + conversationId
                + ", robotText=" + robotText
                + ", unread=" + unread
                + ", status=" + status
                + ", messageTime=" + messageTime
                + ", sender=" + sender
                + ", chatType=" + chatType
                + ", robotChoice=" + robotChoice
                + ", weChatExt=" + weChatExt
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RobotMessage) {
            RobotMessage that = (RobotMessage) o;
            return java.util.Objects.equals(this.messageId, that.getMessageId())
                    && java.util.Objects.equals(this.conversationId, that.getConversationId())
                    && java.util.Objects.equals(this.robotText, that.getRobotText())
                    && this.unread == that.isUnread()
                    && this.status == that.getStatus()
                    && java.util.Objects.equals(this.messageTime, that.getMessageTime())
                    && java.util.Objects.equals(this.sender, that.getSender())
                    && this.chatType == that.getChatType()
                    && java.util.Objects.equals(this.robotChoice, that.getRobotChoice())
                    && java.util.Objects.equals(this.weChatExt, that.getWeChatExt());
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
        h ^= java.util.Objects.hashCode(robotText);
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
        h *= 1000003;
        h ^= java.util.Objects.hashCode(robotChoice);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(weChatExt);
        return h;
    }

    static final class Builder extends RobotMessage.Builder {
        private String messageId;
        private String conversationId;
        private String robotText;
        private boolean unread;
        private int status;
        private ZonedDateTime messageTime;
        private UserInfoModel sender;
        private int chatType;
        private EMRobotChoice robotChoice;
        private EMWeChatExt weChatExt;

        Builder() {
        }

        @Override
        public RobotMessage.Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        @Override
        public RobotMessage.Builder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        @Override
        public RobotMessage.Builder setRobotText(String robotText) {
            this.robotText = robotText;
            return this;
        }

        @Override
        public RobotMessage.Builder setUnread(boolean unread) {
            this.unread = unread;
            return this;
        }

        @Override
        public RobotMessage.Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        @Override
        public RobotMessage.Builder setMessageTime(ZonedDateTime messageTime) {
            this.messageTime = messageTime;
            return this;
        }

        @Override
        public RobotMessage.Builder setSender(UserInfoModel sender) {
            this.sender = sender;
            return this;
        }

        @Override
        public RobotMessage.Builder setChatType(int chatType) {
            this.chatType = chatType;
            return this;
        }

        @Override
        public RobotMessage.Builder setRobotChoice(EMRobotChoice robotChoice) {
            this.robotChoice = robotChoice;
            return this;
        }

        @Override
        public RobotMessage.Builder setWeChatExt(EMWeChatExt weChatExt) {
            this.weChatExt = weChatExt;
            return this;
        }

        @Override
        public RobotMessage build() {
            return new AutoValue_RobotMessage(messageId, conversationId, robotText, unread, status, messageTime, sender, chatType, robotChoice, weChatExt);
        }
    }
}
