/*
 * Holds one immutable message that carries a ShareInnerInfo together with the common message
 * properties, and every property is required. The private constructor restricts creation to the
 * nested Builder. The Builder keeps values in nullable slots until build() validates them all and
 * either throws once, listing every gap, or constructs the message. The copying Builder
 * constructor supports rebuilding an existing item with some fields changed. equals and hashCode
 * use the same eight properties, so equal items hash alike.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

final class RelationshipAcceptMessage extends RelationshipAcceptItemBuilder {
    private final String messageId;
    private final String conversationId;
    private final boolean unread;
    private final org.threeten.bp.ZonedDateTime messageTime;
    private final UserInfoModel sender;
    private final int status;
    private final int chatType;
    /**
     * Required: it cannot be null after build, so equals and hashCode use it without a null check.
     */
    private final ShareInnerInfo shareInfo;

    @Override
    public int getChatType() {
        return chatType;
    }

    @Override
    public String getConversationId() {
        return conversationId;
    }

    @Override
    public String getMessageId() {
        return messageId;
    }

    @Override
    public org.threeten.bp.ZonedDateTime getMessageTime() {
        return messageTime;
    }

    @Override
    public UserInfoModel getSender() {
        return sender;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof RelationshipAcceptItemBuilder) {
            RelationshipAcceptItemBuilder that = (RelationshipAcceptItemBuilder) object;
            return (this.getMessageId().equals(that.getMessageId()))
                    && (this.getConversationId().equals(that.getConversationId()))
                    && (this.isUnread() == that.isUnread())
                    && (this.getMessageTime().equals(that.getMessageTime()))
                    && (this.getSender().equals(that.getSender()))
                    && (this.getStatus() == that.getStatus())
                    && (this.getChatType() == that.getChatType())
                    && (this.getShareInfo().equals(that.getShareInfo()));
        }
        return false;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public boolean isUnread() {
        return unread;
    }

    @Override
    public ShareInnerInfo getShareInfo() {
        return shareInfo;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= messageId.hashCode();
        h *= 1000003;
        h ^= conversationId.hashCode();
        h *= 1000003;
        h ^= unread ? 1231 : 1237;
        h *= 1000003;
        h ^= messageTime.hashCode();
        h *= 1000003;
        h ^= sender.hashCode();
        h *= 1000003;
        h ^= status;
        h *= 1000003;
        h ^= chatType;
        h *= 1000003;
        h ^= shareInfo.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "IMRelationshipAcceptMessage{" +
                "messageId=" + getMessageId() +
                ", conversationId=" + getConversationId() +
                ", unread=" + isUnread() +
                ", messageTime=" + getMessageTime() +
                ", sender=" + getSender() +
                ", status=" + getStatus() +
                ", chat_type=" + getChatType() +
                ", share_info=" + getShareInfo() +
                "}";
    }

    /**
     * Stores the references as given. Only build reaches it, after confirming that none are null.
     */
    private RelationshipAcceptMessage(String messageId, String conversationId, boolean unread, org.threeten.bp.ZonedDateTime messageTime,
            UserInfoModel sender, int status, int chatType, ShareInnerInfo shareInfo) {
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.unread = unread;
        this.messageTime = messageTime;
        this.sender = sender;
        this.status = status;
        this.chatType = chatType;
        this.shareInfo = shareInfo;
    }

    /**
     * Boxed Boolean and Integer slots start as null, so build can detect an unset unread, status
     * or chatType. Setters return the RelationshipAcceptItemBuilder.Builder type so chains stay on
     * the parent API.
     */
    static final class Builder extends RelationshipAcceptItemBuilder.Builder {
        private String messageId;
        private String conversationId;
        private Boolean unread;
        private org.threeten.bp.ZonedDateTime messageTime;
        private UserInfoModel sender;
        private Integer status;
        private Integer chatType;
        private ShareInnerInfo shareInfo;

        /**
         * An empty builder; every property, shareInfo included, must be set before build.
         */
        Builder() {}

        @Override
        public RelationshipAcceptItemBuilder.Builder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        @Override
        public RelationshipAcceptItemBuilder.Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        /**
         * Copies all eight properties from an existing item, so one setter call followed by build
         * yields a modified copy with every other value kept.
         */
        Builder(RelationshipAcceptItemBuilder source) {
            messageId = source.getMessageId();
            conversationId = source.getConversationId();
            unread = source.isUnread();
            messageTime = source.getMessageTime();
            sender = source.getSender();
            status = source.getStatus();
            chatType = source.getChatType();
            shareInfo = source.getShareInfo();
        }

        @Override
        public RelationshipAcceptItemBuilder.Builder setUnread(boolean unread) {
            this.unread = unread;
            return this;
        }

        @Override
        public RelationshipAcceptItemBuilder.Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        @Override
        public RelationshipAcceptItemBuilder.Builder setMessageTime(org.threeten.bp.ZonedDateTime messageTime) {
            this.messageTime = messageTime;
            return this;
        }

        @Override
        public RelationshipAcceptItemBuilder.Builder setSender(UserInfoModel sender) {
            this.sender = sender;
            return this;
        }

        @Override
        public RelationshipAcceptItemBuilder.Builder setChatType(int chatType) {
            this.chatType = chatType;
            return this;
        }

        @Override
        public RelationshipAcceptItemBuilder.Builder setShareInfo(ShareInnerInfo shareInfo) {
            this.shareInfo = shareInfo;
            return this;
        }

        @Override
        public RelationshipAcceptItemBuilder build() {
            String missing = "";
            if (messageId == null) {
                missing = missing + " messageId";
            }
            if (conversationId == null) {
                missing = missing + " conversationId";
            }
            if (unread == null) {
                missing = missing + " unread";
            }
            if (messageTime == null) {
                missing = missing + " messageTime";
            }
            if (sender == null) {
                missing = missing + " sender";
            }
            if (status == null) {
                missing = missing + " status";
            }
            if (chatType == null) {
                missing = missing + " chat_type";
            }
            if (shareInfo == null) {
                missing = missing + " share_info";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The null checks above let unread, status and chatType unbox into the constructor's
            // primitives without throwing.
            return new RelationshipAcceptMessage(messageId, conversationId, unread, messageTime, sender, status,
                    chatType, shareInfo);
        }
    }

}
