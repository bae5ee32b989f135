/*
 * Holds an immutable friend-impression chat message: the common message fields plus a text content
 * string and a numeric uid. Its nested Builder gathers values, and build() rejects any that are
 * still unset before the private constructor runs. The copy constructor reloads an existing
 * FriendImpressionItemBuilder so that selected fields can be replaced. equals and hashCode use the
 * same nine fields.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.user_info.types.UserInfoModel;

final class ImpressionMessage extends FriendImpressionItemBuilder {

    /**
     * Not thread-safe: setters mutate fields in place and return this for chaining.
     */
    static final class Builder extends FriendImpressionItemBuilder.Builder {
        /**
         * Boxed types let null stand for "not yet set", and build() depends on that. That is why
         * unread, status, chatType and uid are Boolean, Integer and Long rather than primitives.
         */
        private String messageId;
        private String conversationId;
        private Boolean unread;
        private org.threeten.bp.ZonedDateTime messageTime;
        private UserInfoModel sender;
        private Integer status;
        private Integer chatType;
        private String content;
        private Long uid;

        Builder(){
        }

        /**
         * Copies every value from an existing message, autoboxing the primitive getters, so only a
         * null content or other null reference value could later be flagged as missing.
         */
        Builder(FriendImpressionItemBuilder baseMessage) {
            messageId = baseMessage.getMessageId();
            conversationId = baseMessage.getConversationId();
            unread = baseMessage.isUnread();
            messageTime = baseMessage.getMessageTime();
            sender = baseMessage.getSender();
            status = baseMessage.getStatus();
            chatType = baseMessage.getChatType();
            content = baseMessage.getContent();
            uid = baseMessage.getUid();
        }

        @Override
        public FriendImpressionItemBuilder.Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        @Override
        public FriendImpressionItemBuilder.Builder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        @Override
        public FriendImpressionItemBuilder.Builder setUnread(boolean unread) {
            this.unread = unread;
            return this;
        }

        @Override
        public FriendImpressionItemBuilder.Builder setMessageTime(org.threeten.bp.ZonedDateTime messageTime) {
            this.messageTime = messageTime;
            return this;
        }

        @Override
        public FriendImpressionItemBuilder.Builder setSender(UserInfoModel sender) {
            this.sender = sender;
            return this;
        }

        @Override
        public FriendImpressionItemBuilder.Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        @Override
        public FriendImpressionItemBuilder.Builder setChatType(int chatType) {
            this.chatType = chatType;
            return this;
        }

        @Override
        public FriendImpressionItemBuilder.Builder setContent(String content) {
            this.content = content;
            return this;
        }

        @Override
        public FriendImpressionItemBuilder.Builder setUid(long uid) {
            this.uid = uid;
            return this;
        }

        /**
         * Accumulates every unset property name before throwing, so one exception lists all gaps.
         * For example, a builder with only content and uid unset fails with "Missing required
         * properties: content uid". The chat type is reported as chat_type.
         */
        @Override
        public FriendImpressionItemBuilder build() {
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
            if (this.content == null) {
                missing += " content";
            }
            if (this.uid == null) {
                missing += " uid";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing unread, status, chatType and uid is safe here because the checks above have
            // ruled out null.
            return new ImpressionMessage(
                    this.messageId,
                    this.conversationId,
                    this.unread,
                    this.messageTime,
                    this.sender,
                    this.status,
                    this.chatType,
                    this.content,
                    this.uid);
        }
    }

    /**
     * All fields are final, and the reference fields are non-null, because the only constructor is
     * reached after build() validates them.
     */
    private final String messageId;

    private final String conversationId;

    private final boolean unread;

    private final org.threeten.bp.ZonedDateTime messageTime;

    private final UserInfoModel sender;

    private final int status;

    private final int chatType;

    private final String content;

    private final long uid;

    private ImpressionMessage(String messageId, String conversationId, boolean unread, org.threeten.bp.ZonedDateTime messageTime, UserInfoModel sender, int status, int chat_type, String content, long uid) {
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.unread = unread;
        this.messageTime = messageTime;
        this.sender = sender;
        this.status = status;
        this.chatType = chat_type;
        this.content = content;
        this.uid = uid;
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
    public org.threeten.bp.ZonedDateTime getMessageTime() {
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
    public String getContent() {
        return content;
    }

    @Override
    public long getUid() {
        return uid;
    }

    /**
     * Prints chatType as chat_type under the label IMImpressionMessage, consistent with the
     * builder's error text.
     */
    @Override
    public String toString() {
        return "IMImpressionMessage{"
                + "messageId=" + messageId + ", "
                + "conversationId=" + conversationId + ", "
                + "unread=" + unread + ", "
                + "messageTime=" + messageTime + ", "
                + "sender=" + sender + ", "
                + "status=" + status + ", "
                + "chat_type=" + chatType + ", "
                + "content=" + content + ", "
                + "uid=" + uid + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any FriendImpressionItemBuilder with matching values, so equality holds across
        // implementations.
        if (o instanceof FriendImpressionItemBuilder) {
            FriendImpressionItemBuilder that = (FriendImpressionItemBuilder) o;
            // The reference fields on this side are non-null by construction, so equals is called
            // on them directly; primitives, including uid, use ==.
            return (this.messageId.equals(that.getMessageId()))
                    && (this.conversationId.equals(that.getConversationId()))
                    && (this.unread == that.isUnread())
                    && (this.messageTime.equals(that.getMessageTime()))
                    && (this.sender.equals(that.getSender()))
                    && (this.status == that.getStatus())
                    && (this.chatType == that.getChatType())
                    && (this.content.equals(that.getContent()))
                    && (this.uid == that.getUid());
        }
        return false;
    }

    /**
     * Uses the same multiply-by-1000003-then-XOR scheme over the fields equals compares, so field
     * order changes the hash and two equal ImpressionMessage instances always share a hash.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.messageId.hashCode();
        h *= 1000003;
        h ^= this.conversationId.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        h ^= this.unread ? 1231 : 1237;
        h *= 1000003;
        h ^= this.messageTime.hashCode();
        h *= 1000003;
        h ^= this.sender.hashCode();
        h *= 1000003;
        h ^= this.status;
        h *= 1000003;
        h ^= this.chatType;
        h *= 1000003;
        h ^= this.content.hashCode();
        h *= 1000003;
        // Folds the 64-bit uid into 32 bits the way Long.hashCode does: the high half is XORed
        // onto the low half, and the compound assignment keeps only the low 32 bits. For uid 5 the
        // high half is 0, so 5 is XORed in. For uid 2^32 + 1 the halves 1 and 1 cancel to 0.
        h ^= (this.uid >>> 32) ^ this.uid;
        return h;
    }
}
