package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import org.threeten.bp.ZonedDateTime;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

final class AutoValue_IMFeedMessage extends IMFeedMessage {

    private final String messageId;
    private final String conversationId;
    private final boolean unread;
    private final ZonedDateTime messageTime;
    private final UserInfoModel sender;
    private final int status;
    private final FeedInfo feed;
    private final int chatType;

    private AutoValue_IMFeedMessage(String messageId, String conversationId, boolean unread, ZonedDateTime messageTime, UserInfoModel sender, int status, FeedInfo feed, int chatType) {
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.unread = unread;
        this.messageTime = messageTime;
        this.sender = sender;
        this.status = status;
        this.feed = feed;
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
    public FeedInfo getFeed() {
        return feed;
    }

    @Override
    public int getChatType() {
        return chatType;
    }

    @Override
    public String toString() {
        return "IMFeedMessage{"
                + "messageId=" + messageId
                + ", conversationId=" + conversationId
                + ", unread=" + unread
                + ", messageTime=" + messageTime
                + ", sender=" + sender
                + ", status=" + status
                + ", feed=" + feed
                + ", chatType=" + chatType
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof IMFeedMessage) {
            IMFeedMessage that = (IMFeedMessage) o;
            return java.util.Objects.equals(this.messageId, that.getMessageId())
                    && java.util.Objects.equals(this.conversationId, that.getConversationId())
                    && this.unread == that.isUnread()
                    && java.util.Objects.equals(this.messageTime, that.getMessageTime())
                    && java.util.Objects.equals(this.sender, that.getSender())
                    && this.status == that.getStatus()
                    && java.util.Objects.equals(this.feed, that.getFeed())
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
        h ^= java.util.Objects.hashCode(feed);
        h *= 1000003;
        h ^= chatType;
        return h;
    }

    static final class Builder extends IMFeedMessage.FeedMessageBuilder {
        private String messageId;
        private String conversationId;
        private boolean unread;
        private ZonedDateTime messageTime;
        private UserInfoModel sender;
        private int status;
        private FeedInfo feed;
        private int chatType;

        Builder() {
        }

        @Override
        public IMFeedMessage.FeedMessageBuilder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        @Override
        public IMFeedMessage.FeedMessageBuilder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        @Override
        public IMFeedMessage.FeedMessageBuilder setUnread(boolean unread) {
            this.unread = unread;
            return this;
        }

        @Override
        public IMFeedMessage.FeedMessageBuilder setMessageTime(org.threeten.bp.ZonedDateTime messageTime) {
            this.messageTime = messageTime;
            return this;
        }

        @Override
        public IMFeedMessage.FeedMessageBuilder setSender(UserInfoModel sender) {
            this.sender = sender;
            return this;
        }

        @Override
        public IMFeedMessage.FeedMessageBuilder setStatus(int status) {
            this.status = status;
            return this;
        }

        @Override
        public IMFeedMessage.FeedMessageBuilder setFeed(FeedInfo feed) {
            this.feed = feed;
            return this;
        }

        @Override
        public IMFeedMessage.FeedMessageBuilder setChatType(int chatType) {
            this.chatType = chatType;
            return this;
        }

        @Override
        public IMFeedMessage build() {
            return new AutoValue_IMFeedMessage(messageId, conversationId, unread, messageTime, sender, status, feed, chatType);
        }
    }
}
