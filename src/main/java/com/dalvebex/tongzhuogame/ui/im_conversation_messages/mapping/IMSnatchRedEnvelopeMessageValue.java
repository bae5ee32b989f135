/*
 * Immutable value for a red envelope snatch message: the common message properties plus a
 * RedEnvelopeSnatchIMInfo payload. The only way to create one is the nested builder's build, which
 * lists every unset property in an IllegalStateException and otherwise calls the private
 * constructor. As a result, no field of a built value is null. The builder can also start from an
 * existing IMSnatchRedEnvelopeMessage, so one property can be changed on a copy.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.red_envelopes.RedEnvelopeSnatchIMInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

final class IMSnatchRedEnvelopeMessageValue extends IMSnatchRedEnvelopeMessage {

    private final String messageId;
    private final String conversationId;
    private final boolean unread;
    private final org.threeten.bp.ZonedDateTime messageTime;
    private final UserInfoModel sender;
    private final int status;
    private final int chatType;
    private final RedEnvelopeSnatchIMInfo snatchInfo;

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
    public RedEnvelopeSnatchIMInfo getSnatchInfo() {
        return snatchInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against the abstract IMSnatchRedEnvelopeMessage type. Any implementation
        // reporting the same eight properties is equal to this value.
        if (o instanceof IMSnatchRedEnvelopeMessage) {
            IMSnatchRedEnvelopeMessage that = (IMSnatchRedEnvelopeMessage) o;
            // Fields on this side are non-null after build. A null returned by the other message's
            // getter just makes its term false.
            return messageId.equals(that.getMessageId())
                    && conversationId.equals(that.getConversationId())
                    && unread == that.isUnread()
                    && messageTime.equals(that.getMessageTime())
                    && sender.equals(that.getSender())
                    && status == that.getStatus()
                    && chatType == that.getChatType()
                    && snatchInfo.equals(that.getSnatchInfo());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 1000003 then XOR-ing its hash, in the order
        // equals compares them; int overflow wraps. Example: with messageId "a" (hash 97), h after
        // the first field is 1000003 ^ 97 = 999970.
        int h = 1;
        h *= 1000003;
        h ^= messageId.hashCode();
        h *= 1000003;
        h ^= conversationId.hashCode();
        h *= 1000003;
        // 1231 for true and 1237 for false, matching Boolean.hashCode.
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
        h ^= snatchInfo.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "IMSnatchRedEnvelopeMessage{messageId=" + messageId + ", conversationId=" + conversationId
                + ", unread=" + unread + ", messageTime=" + messageTime + ", sender=" + sender + ", status=" + status
                + ", chat_type=" + chatType + ", snatch_info=" + snatchInfo + "}";
    }

    /**
     * Called only from build, after every argument has been checked for null; stores them as
     * given.
     */
    private IMSnatchRedEnvelopeMessageValue(String messageId, String conversationId, boolean unread,
            org.threeten.bp.ZonedDateTime messageTime, UserInfoModel sender, int status, int chatType, RedEnvelopeSnatchIMInfo snatchInfo) {
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.unread = unread;
        this.messageTime = messageTime;
        this.sender = sender;
        this.status = status;
        this.chatType = chatType;
        this.snatchInfo = snatchInfo;
    }

    /**
     * Mutable builder: each setter stores its value and returns this for chaining. Validation is
     * deferred to build, so properties can be set in any order.
     */
    static final class SnatchRedEnvelopeMessageValueBuilder extends IMSnatchRedEnvelopeMessageBuilder {

        private String messageId;
        private String conversationId;
        /**
         * Boxed so build can see that a property was never set (null), separate from a legitimate
         * false or 0.
         */
        private Boolean unread;
        private org.threeten.bp.ZonedDateTime messageTime;
        private UserInfoModel sender;
        private Integer status;
        private Integer chatType;
        private RedEnvelopeSnatchIMInfo snatchInfo;

        SnatchRedEnvelopeMessageValueBuilder() {
        }

        /**
         * Copies all eight properties from the source. Build without changes yields a value equal
         * to it, and one setter call first yields a modified copy.
         */
        SnatchRedEnvelopeMessageValueBuilder(IMSnatchRedEnvelopeMessage source) {
            messageId = source.getMessageId();
            conversationId = source.getConversationId();
            unread = source.isUnread();
            messageTime = source.getMessageTime();
            sender = source.getSender();
            status = source.getStatus();
            chatType = source.getChatType();
            snatchInfo = source.getSnatchInfo();
        }

        @Override
        public IMSnatchRedEnvelopeMessageBuilder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        @Override
        public IMSnatchRedEnvelopeMessageBuilder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        @Override
        public IMSnatchRedEnvelopeMessageBuilder setUnread(boolean unread) {
            this.unread = unread;
            return this;
        }

        @Override
        public IMSnatchRedEnvelopeMessageBuilder setMessageTime(org.threeten.bp.ZonedDateTime messageTime) {
            this.messageTime = messageTime;
            return this;
        }

        @Override
        public IMSnatchRedEnvelopeMessageBuilder setSender(UserInfoModel sender) {
            this.sender = sender;
            return this;
        }

        @Override
        public IMSnatchRedEnvelopeMessageBuilder setStatus(int status) {
            this.status = status;
            return this;
        }

        @Override
        public IMSnatchRedEnvelopeMessageBuilder setChatType(int chat_type) {
            this.chatType = chat_type;
            return this;
        }

        @Override
        public IMSnatchRedEnvelopeMessageBuilder setSnatchInfo(RedEnvelopeSnatchIMInfo snatchInfo) {
            this.snatchInfo = snatchInfo;
            return this;
        }

        @Override
        public IMSnatchRedEnvelopeMessage build() {
            // Each unset property adds its name with a leading space. If status and snatchInfo are
            // missing, the exception reads "Missing required properties: status snatch_info". The
            // names chat_type and snatch_info differ from the field names.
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
            if (snatchInfo == null) {
                missing += " snatch_info";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // unread, status and chatType unbox here; the null checks above make that unboxing
            // succeed.
            return new IMSnatchRedEnvelopeMessageValue(messageId, conversationId, unread, messageTime, sender, status,
                    chatType, snatchInfo);
        }
    }
}
