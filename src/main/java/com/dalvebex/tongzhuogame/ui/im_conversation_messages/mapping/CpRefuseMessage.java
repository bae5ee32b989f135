/*
 * Immutable ShareInnerMessage with eight required values: ids, unread flag, time, sender, status,
 * chat type and a ShareInnerInfo. The private constructor is reached only through
 * CpRefuseMessageBuilder.build(), which throws if any value was not set, so the rest of the class
 * treats every field as non-null. A builder can start empty or from a copy of an existing
 * ShareInnerMessage, which lets a caller alter selected values and build a separate message.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

import org.threeten.bp.ZonedDateTime;

final class CpRefuseMessage extends ShareInnerMessage {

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
     * Matches any ShareInnerMessage with the same eight values, not only a CpRefuseMessage,
     * reading the other side through its getters. The two ints and the boolean are compared with
     * ==.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ShareInnerMessage) {
            ShareInnerMessage that = (ShareInnerMessage) o;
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
        // Combines the same fields used by equals, keeping equal messages' hashes equal. 0xf4243
        // is 1000003 written in hex, the same multiplier used after every XOR, and products may
        // overflow and wrap. The unread flag contributes 1231 or 1237, as Boolean.hashCode does
        // for true and false.
        return (((((((messageId.hashCode() ^ 0xf4243) * 1000003 ^ conversationId.hashCode()) * 1000003
                ^ (unread ? 1231 : 1237)) * 1000003 ^ messageTime.hashCode()) * 1000003 ^ sender.hashCode()) * 1000003
                ^ status) * 1000003 ^ chatType) * 1000003 ^ shareInnerInfo.hashCode();
    }

    @Override
    public String toString() {
        // Labels two fields chat_type and share_live_info, the same names the builder's
        // missing-property message uses.
        return "IMCpRefuseMessage{messageId=" + messageId + ", conversationId=" + conversationId + ", unread=" + unread
                + ", messageTime=" + messageTime + ", sender=" + sender + ", status=" + status + ", chat_type="
                + chatType + ", share_live_info=" + shareInnerInfo + "}";
    }

    private CpRefuseMessage(String messageId, String conversationId, boolean unread, ZonedDateTime messageTime,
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
     * Stores unread, status and chatType as Boolean and Integer so that null means "not yet set".
     * Explicit false or 0 counts as set.
     */
    static final class CpRefuseMessageBuilder extends Builder {

        private String messageId;
        private String conversationId;
        private Boolean unread;
        private ZonedDateTime messageTime;
        private UserInfoModel sender;
        private Integer status;
        private Integer chatType;
        private ShareInnerInfo shareInnerInfo;

        /**
         * Starts with every field null, so all eight setters must be called before build().
         */
        CpRefuseMessageBuilder() {
        }

        /**
         * Reads all eight getters of source, giving a builder that can build at once or be edited
         * first.
         */
        CpRefuseMessageBuilder(ShareInnerMessage source) {
            this.messageId = source.getMessageId();
            this.conversationId = source.getConversationId();
            this.unread = source.isUnread();
            this.messageTime = source.getMessageTime();
            this.sender = source.getSender();
            this.status = source.getStatus();
            this.chatType = source.getChatType();
            this.shareInnerInfo = source.getShareInnerInfo();
        }

        /**
         * Setters store the argument unchecked and return this as the base Builder type for
         * chaining. A null reference is caught only by build().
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
        public Builder setShareInnerInfo(ShareInnerInfo shareInnerInfo) {
            this.shareInnerInfo = shareInnerInfo;
            return this;
        }

        @Override
        public ShareInnerMessage build() {
            // Lists every missing name with a leading space. If only unread and chatType were
            // never set, the message reads "Missing required properties: unread chat_type".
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
            // Unboxing the Boolean and Integer fields here cannot fail, because the null checks
            // above have already passed. A fresh message is returned on each call.
            return new CpRefuseMessage(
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
