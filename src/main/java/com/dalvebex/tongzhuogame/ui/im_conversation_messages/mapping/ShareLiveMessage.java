/*
 * Immutable ShareMessage2 whose payload is a ShareInnerInfo exposed as getShareInfo, alongside
 * ids, unread flag, time, sender, status and chat type, all required. Instances are created only
 * by ShareLiveMessageBuilder.build(), which rejects unset values. Because of that check, the
 * getters, equals, hashCode and toString never meet a null field. A builder copied from an
 * existing ShareMessage2 lets a caller derive a changed message without touching the original's
 * fields.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

import org.threeten.bp.ZonedDateTime;

final class ShareLiveMessage extends ShareMessage2 {

    private final String messageId;
    private final String conversationId;
    private final boolean unread;
    private final ZonedDateTime messageTime;
    private final UserInfoModel sender;
    private final int status;
    private final int chatType;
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
    public ZonedDateTime getMessageTime() {
        return messageTime;
    }

    @Override
    public UserInfoModel getSender() {
        return sender;
    }

    /**
     * Value equality against any ShareMessage2 implementation, read through its getters; the share
     * payload is compared via getShareInfo. All eight values must match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ShareMessage2) {
            ShareMessage2 that = (ShareMessage2) o;
            return messageId.equals(that.getMessageId())
                    && conversationId.equals(that.getConversationId())
                    && unread == that.isUnread()
                    && messageTime.equals(that.getMessageTime())
                    && sender.equals(that.getSender())
                    && status == that.getStatus()
                    && chatType == that.getChatType()
                    && shareInfo.equals(that.getShareInfo());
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
        // Uses the same fields as equals so the hash agrees with it. 0xf4243 equals the 1000003
        // multiplier, and each step is XOR then multiply, with int overflow wrapping. Unread maps
        // to 1231 for true and 1237 for false, the Boolean.hashCode values.
        return (((((((messageId.hashCode() ^ 0xf4243) * 1000003 ^ conversationId.hashCode()) * 1000003
                ^ (unread ? 1231 : 1237)) * 1000003 ^ messageTime.hashCode()) * 1000003 ^ sender.hashCode()) * 1000003
                ^ status) * 1000003 ^ chatType) * 1000003 ^ shareInfo.hashCode();
    }

    @Override
    public String toString() {
        // Although the field is shareInfo, it prints as share_live_info, the same name build()
        // uses when it is missing.
        return "IMShareLiveMessage{messageId=" + messageId + ", conversationId=" + conversationId + ", unread="
                + unread + ", messageTime=" + messageTime + ", sender=" + sender + ", status=" + status
                + ", chat_type=" + chatType + ", share_live_info=" + shareInfo + "}";
    }

    /**
     * Called only from build(), where every value has already passed its null check.
     */
    private ShareLiveMessage(String messageId, String conversationId, boolean unread, ZonedDateTime messageTime,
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
     * Keeps unread, status and chatType boxed so null marks an unset value. A caller passing 0 or
     * false has still set it.
     */
    static final class ShareLiveMessageBuilder extends Builder {

        private String messageId;
        private String conversationId;
        private Boolean unread;
        private ZonedDateTime messageTime;
        private UserInfoModel sender;
        private Integer status;
        private Integer chatType;
        private ShareInnerInfo shareInfo;

        /**
         * Starts with all fields null; each of the eight setters is needed before build()
         * succeeds.
         */
        ShareLiveMessageBuilder() {

        }

        // For Copy Usage
        ShareLiveMessageBuilder(ShareMessage2 src) {
            // Pulls each value through the source's getters, so this builder can build a copy
            // immediately or after edits.
            this.messageId = src.getMessageId();
            this.conversationId = src.getConversationId();
            this.unread = src.isUnread();
            this.messageTime = src.getMessageTime();
            this.sender = src.getSender();
            this.status = src.getStatus();
            this.chatType = src.getChatType();
            this.shareInfo = src.getShareInfo();
        }

        /**
         * Setters chain by returning this as the base Builder. A null argument is stored and
         * caught only at build().
         */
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
        public Builder setShareInfo(ShareInnerInfo shareInfo) {
            this.shareInfo = shareInfo;
            return this;
        }

        @Override
        public ShareMessage2 build() {
            // Appends a space-prefixed name for each unset value. For example, an empty builder
            // given only setMessageId would list conversationId through share_live_info, seven
            // names in all.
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
            if (this.shareInfo == null) {
                missing += " share_live_info";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The checks above guarantee non-null boxed values, so the unboxing in this call is
            // safe. A new message is created on every call.
            return new ShareLiveMessage(
                    this.messageId,
                    this.conversationId,
                    this.unread,
                    this.messageTime,
                    this.sender,
                    this.status,
                    this.chatType,
                    this.shareInfo);
        }
    }
}
