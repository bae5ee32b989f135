/*
 * Holds one immutable message that carries a RedEnvelopeIMInfo alongside the common message
 * properties, and all eight properties are required. Instances are created only by the nested
 * Builder, because the constructor is private. The Builder collects values in nullable slots, and
 * build() reports every missing one in a single IllegalStateException. A second Builder
 * constructor copies an existing item, so a caller can make a changed copy. equals and hashCode
 * compare and combine all eight properties by value.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.red_envelopes.RedEnvelopeIMInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

final class RedEnvelopeMessage extends RedEnvelopeItemBuilder {
    private final String messageId;
    private final String conversationId;
    private final boolean unread;
    private final org.threeten.bp.ZonedDateTime messageTime;
    private final UserInfoModel sender;
    private final int status;
    private final int chatType;
    /**
     * Required: build rejects a null envelope, so the getter, equals and hashCode all dereference
     * it without a check.
     */
    private final RedEnvelopeIMInfo redEnvelope;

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
        if (object instanceof RedEnvelopeItemBuilder) {
            RedEnvelopeItemBuilder that = (RedEnvelopeItemBuilder) object;
            return (this.getMessageId().equals(that.getMessageId()))
                    && (this.getConversationId().equals(that.getConversationId()))
                    && (this.isUnread() == that.isUnread())
                    && (this.getMessageTime().equals(that.getMessageTime()))
                    && (this.getSender().equals(that.getSender()))
                    && (this.getStatus() == that.getStatus())
                    && (this.getChatType() == that.getChatType())
                    && (this.getRedEnvelope().equals(that.getRedEnvelope()));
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
    public RedEnvelopeIMInfo getRedEnvelope() {
        return redEnvelope;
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
        h ^= redEnvelope.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "IMRedEnvelopeMessage{" +
                "messageId=" + getMessageId() +
                ", conversationId=" + getConversationId() +
                ", unread=" + isUnread() +
                ", messageTime=" + getMessageTime() +
                ", sender=" + getSender() +
                ", status=" + getStatus() +
                ", chat_type=" + getChatType() +
                ", redEnvelope=" + getRedEnvelope() +
                "}";
    }

    /**
     * Assigns the arguments directly, without copying. Only Builder.build calls it, once every
     * argument is known to be non-null.
     */
    private RedEnvelopeMessage(String messageId, String conversationId, boolean unread, org.threeten.bp.ZonedDateTime messageTime,
            UserInfoModel sender, int status, int chatType, RedEnvelopeIMInfo redEnvelope) {
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.unread = unread;
        this.messageTime = messageTime;
        this.sender = sender;
        this.status = status;
        this.chatType = chatType;
        this.redEnvelope = redEnvelope;
    }

    /**
     * Nullable slots, with Boolean and Integer for the primitive properties, let build tell
     * "unset" apart from false or 0. Setters return the parent builder type, so fluent chains work
     * through RedEnvelopeItemBuilder.Builder.
     */
    static final class Builder extends RedEnvelopeItemBuilder.Builder {
        private String messageId;
        private String conversationId;
        private Boolean unread;
        private org.threeten.bp.ZonedDateTime messageTime;
        private UserInfoModel sender;
        private Integer status;
        private Integer chatType;
        private RedEnvelopeIMInfo redEnvelope;

        /**
         * Starts empty; all eight properties must be set before build returns.
         */
        Builder() {}

        @Override
        public RedEnvelopeItemBuilder.Builder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        @Override
        public RedEnvelopeItemBuilder.Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        /**
         * Copies every property from an existing item, so changing one field (for example
         * setStatus) and calling build produces an updated copy with the rest intact.
         */
        Builder(RedEnvelopeItemBuilder source) {
            messageId = source.getMessageId();
            conversationId = source.getConversationId();
            unread = source.isUnread();
            messageTime = source.getMessageTime();
            sender = source.getSender();
            status = source.getStatus();
            chatType = source.getChatType();
            redEnvelope = source.getRedEnvelope();
        }

        @Override
        public RedEnvelopeItemBuilder.Builder setUnread(boolean unread) {
            this.unread = unread;
            return this;
        }

        @Override
        public RedEnvelopeItemBuilder.Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        @Override
        public RedEnvelopeItemBuilder.Builder setMessageTime(org.threeten.bp.ZonedDateTime messageTime) {
            this.messageTime = messageTime;
            return this;
        }

        @Override
        public RedEnvelopeItemBuilder.Builder setSender(UserInfoModel sender) {
            this.sender = sender;
            return this;
        }

        @Override
        public RedEnvelopeItemBuilder.Builder setChatType(int chatType) {
            this.chatType = chatType;
            return this;
        }

        @Override
        public RedEnvelopeItemBuilder.Builder setRedEnvelope(RedEnvelopeIMInfo envelopeIMInfo) {
            this.redEnvelope = envelopeIMInfo;
            return this;
        }

        @Override
        public RedEnvelopeItemBuilder build() {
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
            if (redEnvelope == null) {
                missing = missing + " redEnvelope";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxes unread, status and chatType into the constructor's primitives; the null
            // checks above mean this cannot throw.
            return new RedEnvelopeMessage(messageId, conversationId, unread, messageTime, sender, status, chatType,
                    redEnvelope);
        }
    }

}
