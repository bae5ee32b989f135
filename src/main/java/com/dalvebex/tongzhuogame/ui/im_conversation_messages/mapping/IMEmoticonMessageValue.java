/*
 * Immutable value for an emoticon chat message: the common message properties plus an EmoticonInfo
 * payload. Instances come only from the nested builder's build, which refuses to run while any
 * property is unset, so every field of a built value is non-null. The builder either starts empty
 * or copies an existing EmoticonMessage, so a caller can change one property and build a new
 * value. equals, hashCode and toString each cover all eight fields.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.emoticon.EmoticonInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

final class IMEmoticonMessageValue extends EmoticonMessage {

    private final String messageId;
    private final String conversationId;
    private final boolean unread;
    private final org.threeten.bp.ZonedDateTime messageTime;
    private final UserInfoModel sender;
    private final int status;
    private final int chatType;
    private final EmoticonInfo emoticonInfo;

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
    public EmoticonInfo getEmoticonInfo() {
        return emoticonInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any EmoticonMessage implementation counts, not just this class. Two messages are equal
        // when all eight getters match.
        if (o instanceof EmoticonMessage) {
            EmoticonMessage that = (EmoticonMessage) o;
            // This side's fields are never null after build. A null from the other message's
            // getter makes that term false instead of throwing.
            return messageId.equals(that.getMessageId())
                    && conversationId.equals(that.getConversationId())
                    && unread == that.isUnread()
                    && messageTime.equals(that.getMessageTime())
                    && sender.equals(that.getSender())
                    && status == that.getStatus()
                    && chatType == that.getChatType()
                    && emoticonInfo.equals(that.getEmoticonInfo());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiply-then-XOR over all eight fields, in the order equals checks them; overflow wraps
        // silently in int arithmetic. For a messageId of "a" (hash 97) the value after the first
        // field is 1000003 ^ 97 = 999970.
        int h = 1;
        h *= 1000003;
        h ^= messageId.hashCode();
        h *= 1000003;
        h ^= conversationId.hashCode();
        h *= 1000003;
        // Uses 1231 for true and 1237 for false, the same values as Boolean.hashCode.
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
        h ^= emoticonInfo.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "IMEmoticonMessage{messageId=" + messageId + ", conversationId=" + conversationId + ", unread=" + unread
                + ", messageTime=" + messageTime + ", sender=" + sender + ", status=" + status + ", chat_type="
                + chatType + ", emoticon=" + emoticonInfo + "}";
    }

    /**
     * Reachable only from build, which has already rejected nulls; the arguments are stored
     * unchanged.
     */
    private IMEmoticonMessageValue(String messageId, String conversationId, boolean unread, org.threeten.bp.ZonedDateTime messageTime,
            UserInfoModel sender, int status, int chatType, EmoticonInfo emoticonInfo) {
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.unread = unread;
        this.messageTime = messageTime;
        this.sender = sender;
        this.status = status;
        this.chatType = chatType;
        this.emoticonInfo = emoticonInfo;
    }

    /**
     * Builder whose setters only record a value and return this. Validation happens all at once in
     * build.
     */
    static final class EmoticonMessageValueBuilder extends EmoticonMessage.Builder {

        private String messageId;
        private String conversationId;
        /**
         * Boxed types so that null can mean "never set", separate from false or 0.
         */
        private Boolean unread;
        private org.threeten.bp.ZonedDateTime messageTime;
        private UserInfoModel sender;
        private Integer status;
        private Integer chatType;
        private EmoticonInfo emoticonInfo;

        EmoticonMessageValueBuilder() {
        }

        /**
         * Copies every property from the source message, so build without further setters
         * reproduces an equal message.
         */
        EmoticonMessageValueBuilder(EmoticonMessage source) {
            messageId = source.getMessageId();
            conversationId = source.getConversationId();
            unread = source.isUnread();
            messageTime = source.getMessageTime();
            sender = source.getSender();
            status = source.getStatus();
            chatType = source.getChatType();
            emoticonInfo = source.getEmoticonInfo();
        }

        @Override
        public EmoticonMessage.Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        @Override
        public EmoticonMessage.Builder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        @Override
        public EmoticonMessage.Builder setUnread(boolean unread) {
            this.unread = unread;
            return this;
        }

        @Override
        public EmoticonMessage.Builder setMessageTime(org.threeten.bp.ZonedDateTime messageTime) {
            this.messageTime = messageTime;
            return this;
        }

        @Override
        public EmoticonMessage.Builder setSender(UserInfoModel sender) {
            this.sender = sender;
            return this;
        }

        @Override
        public EmoticonMessage.Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        @Override
        public EmoticonMessage.Builder setChatType(int chat_type) {
            this.chatType = chat_type;
            return this;
        }

        @Override
        public EmoticonMessage.Builder setEmoticonInfo(EmoticonInfo emoticonInfo) {
            this.emoticonInfo = emoticonInfo;
            return this;
        }

        @Override
        public EmoticonMessage build() {
            // Each unset property adds its name with a leading space. If only messageTime is
            // missing, the exception text is "Missing required properties: messageTime". The names
            // chat_type and emoticon differ from the field names.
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
            if (emoticonInfo == null) {
                missing += " emoticon";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // unread, status and chatType are unboxed here; the checks above ensure none is null.
            return new IMEmoticonMessageValue(messageId, conversationId, unread, messageTime, sender, status, chatType,
                    emoticonInfo);
        }
    }
}
