/*
 * Immutable ShareCardMessage carrying a ShareInnerInfo plus ids, unread flag, time, sender, status
 * and chat type, all eight required. Construction is private and happens only in
 * ShareGroupMessageBuilder.build(), which throws IllegalStateException listing every unset value.
 * As a result equals, hashCode and toString dereference fields freely. The builder's copy
 * constructor takes any ShareCardMessage, so changing one value means seeding a builder from the
 * old message, calling one setter and building anew.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

import org.threeten.bp.ZonedDateTime;

final class ShareGroupMessage extends ShareCardMessage {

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
     * Accepts any ShareCardMessage, not only ShareGroupMessage, and compares the eight values
     * through its getters. Primitives are compared with == and objects with equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ShareCardMessage) {
            ShareCardMessage that = (ShareCardMessage) o;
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
        // Hashes the eight equals fields in order, each step XOR then multiply by 1000003; 0xf4243
        // is that same number. Overflow wraps within int. For unread, true adds 1231 and false
        // adds 1237, as Boolean.hashCode does.
        return (((((((messageId.hashCode() ^ 0xf4243) * 1000003 ^ conversationId.hashCode()) * 1000003
                ^ (unread ? 1231 : 1237)) * 1000003 ^ messageTime.hashCode()) * 1000003 ^ sender.hashCode()) * 1000003
                ^ status) * 1000003 ^ chatType) * 1000003 ^ shareInnerInfo.hashCode();
    }

    @Override
    public String toString() {
        // The share payload prints as share_live_info and the chat type as chat_type, matching the
        // build() error names rather than the field names.
        return "IMShareGroupMessage{messageId=" + messageId + ", conversationId=" + conversationId + ", unread="
                + unread + ", messageTime=" + messageTime + ", sender=" + sender + ", status=" + status
                + ", chat_type=" + chatType + ", share_live_info=" + shareInnerInfo + "}";
    }

    /**
     * Only build() calls this, after confirming no argument is null.
     */
    private ShareGroupMessage(String messageId, String conversationId, boolean unread, ZonedDateTime messageTime,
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
     * Boxed Boolean and Integer fields make "unset" representable as null. Setting status or
     * chatType to 0, or unread to false, still counts as provided.
     */
    static final class ShareGroupMessageBuilder extends Builder {

        private String messageId;
        private String conversationId;
        private Boolean unread;
        private ZonedDateTime messageTime;
        private UserInfoModel sender;
        private Integer status;
        private Integer chatType;
        private ShareInnerInfo shareInnerInfo;

        /**
         * Leaves every field null; all eight setters must be called before build() succeeds.
         */
        ShareGroupMessageBuilder() {

        }

        /**
         * Copies all eight values from src through its getters, so build() can succeed without any
         * setter call.
         */
        ShareGroupMessageBuilder(ShareCardMessage src) {
            this.messageId = src.getMessageId();
            this.conversationId = src.getConversationId();
            this.unread = src.isUnread();
            this.messageTime = src.getMessageTime();
            this.sender = src.getSender();
            this.status = src.getStatus();
            this.chatType = src.getChatType();
            this.shareInnerInfo = src.getShareInnerInfo();
        }

        /**
         * Returns ShareCardMessage.Builder, so only that type's methods are available when
         * chaining. Null is accepted here and reported later by build().
         */
        @Override
        public ShareCardMessage.Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        @Override
        public ShareCardMessage.Builder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        @Override
        public ShareCardMessage.Builder setUnread(boolean unread) {
            this.unread = unread;
            return this;
        }

        @Override
        public ShareCardMessage.Builder setMessageTime(ZonedDateTime messageTime) {
            this.messageTime = messageTime;
            return this;
        }

        @Override
        public ShareCardMessage.Builder setSender(UserInfoModel sender) {
            this.sender = sender;
            return this;
        }

        @Override
        public ShareCardMessage.Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        @Override
        public ShareCardMessage.Builder setChatType(int chatType) {
            this.chatType = chatType;
            return this;
        }

        @Override
        public ShareCardMessage.Builder setShareInnerInfo(ShareInnerInfo shareInnerInfo) {
            this.shareInnerInfo = shareInnerInfo;
            return this;
        }

        @Override
        public ShareCardMessage build() {
            // Accumulates a space-prefixed name for each null field rather than failing fast. With
            // conversationId and status unset, the text becomes "Missing required properties:
            // conversationId status".
            String missing = "";
            if (this.messageId == null) {
                missing += " messageId";
            }
            if (this.conversationId == null) {
                missing += " conversationId";
            }
            if (this.unread == null) {
                missing += " unread";
            }
            if (this.messageTime == null) {
                missing += " messageTime";
            }
            if (this.sender == null) {
                missing += " sender";
            }
            if (this.status == null) {
                missing += " status";
            }
            if (this.chatType == null) {
                missing += " chat_type";
            }
            if (this.shareInnerInfo == null) {
                missing += " share_live_info";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Reached only when missing is empty, so unboxing unread, status and chatType cannot
            // throw. Every call yields a new instance.
            return new ShareGroupMessage(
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
