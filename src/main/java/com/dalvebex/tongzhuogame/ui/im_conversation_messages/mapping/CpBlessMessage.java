/*
 * Immutable chat message holding eight required values: message and conversation ids, an unread
 * flag, a time, a sender, a status, a chat type and a ShareInnerInfo payload. Its constructor is
 * private, so instances come only from CpBlessMessageBuilder.build(), which refuses to build while
 * any value is unset. Every getter, equals, hashCode and toString therefore dereferences fields
 * without null checks. The builder's second constructor starts from an existing ShareMessage, so a
 * caller can change one value and build a new message instead of altering the old one.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

import org.threeten.bp.ZonedDateTime;

final class CpBlessMessage extends ShareMessage {

    private final String messageId;
    private final String conversationId;
    private final boolean unread;
    private final ZonedDateTime messageTime;
    private final UserInfoModel sender;
    private final int status;
    private final int chatType;
    private final ShareInnerInfo shareInnerInfo;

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
    public ZonedDateTime getMessageTime() {
        return messageTime;
    }

    @Override
    public UserInfoModel getSender() {
        return sender;
    }

    /**
     * Equality is by value against any ShareMessage, read through the other object's getters, so a
     * different ShareMessage subclass with the same eight values also compares equal. The unread
     * flag, status and chat type are compared with ==.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ShareMessage) {
            ShareMessage that = (ShareMessage) o;
            return messageId.equals(that.getMessageId())
                    && conversationId.equals(that.getConversationId())
                    && unread == that.isUnread()
                    && messageTime.equals(that.getMessageTime())
                    && sender.equals(that.getSender())
                    && status == that.getStatus()
                    && chatType == that.getChatType()
                    && shareInnerInfo.equals(that.getShareInnerInfo());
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
    public ShareInnerInfo getShareInnerInfo() {
        return shareInnerInfo;
    }

    @Override
    public int hashCode() {
        // Folds the same eight values that equals compares, so equal messages hash alike. 0xf4243
        // equals 1000003, the multiplier applied after each XOR, and int overflow wraps silently.
        // The unread flag adds 1231 when true and 1237 when false, the same values
        // Boolean.hashCode uses.
        return (((((((messageId.hashCode() ^ 0xf4243) * 1000003 ^ conversationId.hashCode()) * 1000003
                ^ (unread ? 1231 : 1237)) * 1000003 ^ messageTime.hashCode()) * 1000003 ^ sender.hashCode()) * 1000003
                ^ status) * 1000003 ^ chatType) * 1000003 ^ shareInnerInfo.hashCode();
    }

    @Override
    public String toString() {
        // The labels chat_type and share_live_info differ from the field names but match the names
        // build() reports when those values are missing.
        return "IMCpBlessMessage{messageId=" + messageId + ", conversationId=" + conversationId + ", unread=" + unread
                + ", messageTime=" + messageTime + ", sender=" + sender + ", status=" + status + ", chat_type="
                + chatType + ", share_live_info=" + shareInnerInfo + "}";
    }

    private CpBlessMessage(String messageId, String conversationId, boolean unread, ZonedDateTime messageTime,
                           UserInfoModel sender, int status, int chatType, ShareInnerInfo shareInnerInfo) {
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.unread = unread;
        this.messageTime = messageTime;
        this.sender = sender;
        this.status = status;
        this.chatType = chatType;
        this.shareInnerInfo = shareInnerInfo;
    }

    /**
     * Keeps the boolean and ints boxed, so a value that was never set is null and stays distinct
     * from false or 0. For example, setStatus(0) still passes the status check in build().
     */
    static final class CpBlessMessageBuilder extends Builder {

        private String messageId;
        private String conversationId;
        private Boolean unread;
        private ZonedDateTime messageTime;
        private UserInfoModel sender;
        private Integer status;
        private Integer chatType;
        private ShareInnerInfo shareInnerInfo;

        CpBlessMessageBuilder() {
        }

        /**
         * Seeds all eight fields from the source's getters. A build() right after this succeeds
         * unless a setter later stores null.
         */
        CpBlessMessageBuilder(ShareMessage source) {
            this.messageId = source.getMessageId();
            this.conversationId = source.getConversationId();
            this.unread = source.isUnread();
            this.messageTime = source.getMessageTime();
            this.sender = source.getSender();
            this.status = source.getStatus();
            this.chatType = source.getChatType();
            this.shareInnerInfo = source.getShareInnerInfo();
        }

        @Override
        public Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        @Override
        public Builder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        @Override
        public Builder setUnread(boolean unread) {
            this.unread = unread;
            return this;
        }

        @Override
        public Builder setMessageTime(ZonedDateTime messageTime) {
            this.messageTime = messageTime;
            return this;
        }

        @Override
        public Builder setSender(UserInfoModel sender) {
            this.sender = sender;
            return this;
        }

        @Override
        public Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        @Override
        public Builder setChatType(int chatType) {
            this.chatType = chatType;
            return this;
        }

        @Override
        public Builder setShareInnerInfo(ShareInnerInfo shareInnerInfo) {
            this.shareInnerInfo = shareInnerInfo;
            return this;
        }

        @Override
        public ShareMessage build() {
            // Collects every unset name instead of stopping at the first, each with a leading
            // space. With messageId and sender unset, the exception text is "Missing required
            // properties: messageId sender".
            String missing = "";
            if (messageId == null) {
                missing += " messageId";
            }
            if (conversationId == null) {
                missing += " conversationId";
            }
            if (unread == null) {
                missing += " unread";
            }
            if (messageTime == null) {
                missing += " messageTime";
            }
            if (sender == null) {
                missing += " sender";
            }
            if (status == null) {
                missing += " status";
            }
            if (chatType == null) {
                missing += " chat_type";
            }
            if (shareInnerInfo == null) {
                missing += " share_live_info";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed values are unboxed here, which is safe only because every check above
            // passed. Each call creates a new message, so one builder can produce several.
            return new CpBlessMessage(
                    this.messageId,
                    this.conversationId,
                    this.unread,
                    this.messageTime,
                    this.sender,
                    this.status,
                    this.chatType,
                    this.shareInnerInfo);
        }
    }
}
