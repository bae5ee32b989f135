/*
 * Immutable latest-notice chat message that holds the common message fields plus a
 * LatestNoticeInfo payload. Instances come only from the nested Builder. Its build method checks
 * that all eight properties were set before calling the private constructor, so no field of a
 * built object is null. equals, hashCode and toString read every field, so two messages built from
 * the same values can replace each other in sets, maps and list comparisons. The copying Builder
 * constructor lets a caller start from an existing message, change a few properties and build a
 * new one.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.latest_notice.LatestNoticeInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

import org.threeten.bp.ZonedDateTime;

/**
 * The class and its fields are final and set once in the constructor, so each getter below returns
 * exactly what the Builder supplied.
 */
final class AutoValue_LatestNoticeMessage extends LatestNoticeMessage2 {

    private final String messageId;
    private final String conversationId;
    private final boolean unread;
    private final ZonedDateTime messageTime;
    private final UserInfoModel sender;
    private final int status;
    private final int chatType;
    private final LatestNoticeInfo latestNoticeInfo;

    /**
     * Private, and called only by Builder.build after its null checks, so the arguments are stored
     * without further validation.
     */
    private AutoValue_LatestNoticeMessage(String messageId, String conversationId, boolean unread, ZonedDateTime messageTime,
            UserInfoModel sender, int status, int chatType, LatestNoticeInfo latestNoticeInfo) {
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.unread = unread;
        this.messageTime = messageTime;
        this.sender = sender;
        this.status = status;
        this.chatType = chatType;
        this.latestNoticeInfo = latestNoticeInfo;
    }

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

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public boolean isUnread() {
        return unread;
    }

    @Override
    public LatestNoticeInfo getLatestNoticeInfo() {
        return latestNoticeInfo;
    }

    /**
     * Equality compares every field and accepts any LatestNoticeMessage2, not only this class, so a
     * different implementation with the same getter values compares equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LatestNoticeMessage2) {
            LatestNoticeMessage2 that = (LatestNoticeMessage2) o;
            // String.equals and ZonedDateTime.equals return false for a null argument, so a
            // foreign implementation whose getter returns null compares unequal instead of
            // throwing; the chain stops at the first mismatch.
            return this.messageId.equals(that.getMessageId())
                    && this.conversationId.equals(that.getConversationId())
                    && this.unread == that.isUnread()
                    && this.messageTime.equals(that.getMessageTime())
                    && this.sender.equals(that.getSender())
                    && this.status == that.getStatus()
                    && this.chatType == that.getChatType()
                    && this.latestNoticeInfo.equals(that.getLatestNoticeInfo());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields into h in declaration order: multiply by the prime 1000003, then XOR in
        // the next field's hash, letting int overflow wrap. Starting from 1, the first step gives
        // 1 * 1000003 = 1000003 before messageId's hash is mixed in. Reordering the steps changes
        // every hash value. Equal objects still hash alike because equals reads the same eight
        // fields.
        int h = 1;
        h *= 1000003;
        h ^= messageId.hashCode();
        h *= 1000003;
        h ^= conversationId.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        h ^= unread ? 1231 : 1237;
        h *= 1000003;
        h ^= messageTime.hashCode();
        h *= 1000003;
        h ^= sender.hashCode();
        h *= 1000003;
        // Primitive ints are XORed in directly, with no hash call.
        h ^= status;
        h *= 1000003;
        h ^= chatType;
        h *= 1000003;
        h ^= latestNoticeInfo.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // The labels chat_type and latest_notice differ from the field names and match the names
        // build reports for missing properties, so a logged message and an exception use the same
        // words.
        return "IMLatestNoticeMessage{messageId=" + messageId + ", conversationId=" + conversationId + ", unread="
                + unread + ", messageTime=" + messageTime + ", sender=" + sender + ", status=" + status
                + ", chat_type=" + chatType + ", latest_notice=" + latestNoticeInfo + "}";
    }

    /**
     * Boxed Boolean and Integer fields let null mean "not yet set", which a primitive default of
     * false or 0 could not express; build relies on this to detect unset properties.
     */
    static final class Builder extends LatestNoticeMessage2.Builder {

        private String messageId;
        private String conversationId;
        private Boolean unread;
        private ZonedDateTime messageTime;
        private UserInfoModel sender;
        private Integer status;
        private Integer chatType;
        private LatestNoticeInfo latestNoticeInfo;

        Builder() {
        }

        /**
         * Copies every getter of an existing message, with the primitives autoboxed, so a builder
         * made this way passes build unless a setter later stores null.
         */
        Builder(LatestNoticeMessage2 source) {
            this.messageId = source.getMessageId();
            this.conversationId = source.getConversationId();
            this.unread = source.isUnread();
            this.messageTime = source.getMessageTime();
            this.sender = source.getSender();
            this.status = source.getStatus();
            this.chatType = source.getChatType();
            this.latestNoticeInfo = source.getLatestNoticeInfo();
        }

        @Override
        public LatestNoticeMessage2.Builder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        @Override
        public LatestNoticeMessage2.Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        @Override
        public LatestNoticeMessage2.Builder setUnread(boolean unread) {
            this.unread = unread;
            return this;
        }

        @Override
        public LatestNoticeMessage2.Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        @Override
        public LatestNoticeMessage2.Builder setMessageTime(ZonedDateTime messageTime) {
            this.messageTime = messageTime;
            return this;
        }

        @Override
        public LatestNoticeMessage2.Builder setSender(UserInfoModel userInfoModel) {
            this.sender = userInfoModel;
            return this;
        }

        @Override
        public LatestNoticeMessage2.Builder setChatType(int chatType) {
            this.chatType = chatType;
            return this;
        }

        @Override
        public LatestNoticeMessage2.Builder setLatestNoticeInfo(LatestNoticeInfo latestNoticeInfo) {
            this.latestNoticeInfo = latestNoticeInfo;
            return this;
        }

        @Override
        public LatestNoticeMessage2 build() {
            // Collects every unset property before failing, so one exception names all of them.
            // For example, with only sender and status unset, the message reads "Missing required
            // properties: sender status".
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
            if (this.latestNoticeInfo == null) {
                missing += " latest_notice";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing unread, status and chatType cannot throw here because the checks above have
            // already rejected null.
            return new AutoValue_LatestNoticeMessage(this.messageId, this.conversationId, this.unread,
                    this.messageTime, this.sender, this.status, this.chatType, this.latestNoticeInfo);
        }
    }
}
