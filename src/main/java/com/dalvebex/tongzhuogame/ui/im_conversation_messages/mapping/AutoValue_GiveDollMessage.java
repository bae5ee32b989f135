/*
 * Holds one immutable give-doll chat message: eight values fixed at construction, read through
 * getters, compared by equals and hashCode, and printed by toString. The constructor is private,
 * so the nested Builder is the only way to make one. Callers fill the Builder with chained
 * setters, or seed it from an existing IMGiveDollMessage, then call build. build throws if any of
 * the eight values is still unset. Because build rejects every null, equals and hashCode call
 * methods on each field without null checks.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.doll.GiveDollInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

final class AutoValue_GiveDollMessage extends IMGiveDollMessage {

    private final String messageId;
    private final String conversationId;
    private final boolean unread;
    private final org.threeten.bp.ZonedDateTime messageTime;
    private final UserInfoModel sender;
    private final int status;
    private final int chatType;
    private final GiveDollInfo giveDollInfo;

    /**
     * Does no checking of its own. It relies on Builder.build having already rejected every null;
     * a null field here would make equals, hashCode or toString throw NullPointerException.
     */
    private AutoValue_GiveDollMessage(String messageId, String conversationId, boolean unread,
            org.threeten.bp.ZonedDateTime messageTime, UserInfoModel sender, int status, int chatType, GiveDollInfo giveDollInfo) {
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.unread = unread;
        this.messageTime = messageTime;
        this.sender = sender;
        this.status = status;
        this.chatType = chatType;
        this.giveDollInfo = giveDollInfo;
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
    public org.threeten.bp.ZonedDateTime getMessageTime() {
        return messageTime;
    }

    @Override
    public UserInfoModel getSender() {
        return sender;
    }

    /**
     * Any IMGiveDollMessage can compare equal to this one, not only this class, since the check is
     * on the abstract type. Two messages are equal only if all eight properties match, so a
     * message that differs only in its unread flag is a different value.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof IMGiveDollMessage) {
            IMGiveDollMessage that = (IMGiveDollMessage) o;
            // messageTime is compared with ZonedDateTime.equals, which also compares the zone, so
            // two messages at the same instant recorded in different zones are not equal.
            return messageId.equals(that.getMessageId())
                    && conversationId.equals(that.getConversationId())
                    && unread == that.isUnread()
                    && messageTime.equals(that.getMessageTime())
                    && sender.equals(that.getSender())
                    && status == that.getStatus()
                    && chatType == that.getChatType()
                    && giveDollInfo.equals(that.getDollInfo());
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
    public GiveDollInfo getDollInfo() {
        return giveDollInfo;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order equals compares them, multiplying by 1000003 before
        // each XOR, so objects that are equal get the same hash. The first step turns h from 1
        // into 1000003 before messageId's hash is mixed in; later products overflow and wrap, as
        // Java int arithmetic does.
        int h = 1;
        h *= 1000003;
        h ^= messageId.hashCode();
        h *= 1000003;
        h ^= conversationId.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the flag
        // hashes as a boxed Boolean would.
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
        h ^= giveDollInfo.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // The output is labelled IMGiveDollMessage and prints the chat type as chat_type, so the
        // printed names differ from this class name and from the chatType field.
        return "IMGiveDollMessage{messageId=" + messageId + ", conversationId=" + conversationId + ", unread="
                + unread + ", messageTime=" + messageTime + ", sender=" + sender + ", status=" + status
                + ", chat_type=" + chatType + ", giveDollInfo=" + giveDollInfo + "}";
    }

    /**
     * Keeps each property in a nullable slot, with the boolean and the ints boxed, so build can
     * tell a never-set value apart from false or 0.
     */
    static final class Builder extends IMGiveDollMessage.GiveDollMessageBuilder {

        private String messageId;
        private String conversationId;
        private Boolean unread;
        private org.threeten.bp.ZonedDateTime messageTime;
        private UserInfoModel sender;
        private Integer status;
        private Integer chatType;
        private GiveDollInfo giveDollInfo;

        Builder() {
        }

        /**
         * Copies all eight values from any IMGiveDollMessage as its getters return them, so a
         * caller can change a few properties and build a new message that keeps the rest.
         */
        Builder(IMGiveDollMessage source) {
            messageId = source.getMessageId();
            conversationId = source.getConversationId();
            unread = source.isUnread();
            messageTime = source.getMessageTime();
            sender = source.getSender();
            status = source.getStatus();
            chatType = source.getChatType();
            giveDollInfo = source.getDollInfo();
        }

        @Override
        public IMGiveDollMessage.GiveDollMessageBuilder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        @Override
        public IMGiveDollMessage.GiveDollMessageBuilder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        @Override
        public IMGiveDollMessage.GiveDollMessageBuilder setUnread(boolean unread) {
            // The primitive argument is boxed on assignment, so after any call, even with false,
            // build no longer reports unread as missing.
            this.unread = unread;
            return this;
        }

        @Override
        public IMGiveDollMessage.GiveDollMessageBuilder setStatus(int status) {
            this.status = status;
            return this;
        }

        @Override
        public IMGiveDollMessage.GiveDollMessageBuilder setMessageTime(org.threeten.bp.ZonedDateTime messageTime) {
            this.messageTime = messageTime;
            return this;
        }

        @Override
        public IMGiveDollMessage.GiveDollMessageBuilder setSender(UserInfoModel sender) {
            this.sender = sender;
            return this;
        }

        @Override
        public IMGiveDollMessage.GiveDollMessageBuilder setChatType(int chatType) {
            this.chatType = chatType;
            return this;
        }

        @Override
        public IMGiveDollMessage.GiveDollMessageBuilder setDollInfo(GiveDollInfo giveDollInfo) {
            // A null argument is stored as given; the failure only shows up when build runs.
            this.giveDollInfo = giveDollInfo;
            return this;
        }

        @Override
        public IMGiveDollMessage build() {
            // Collects the name of every unset property before failing, each with a leading space,
            // so one exception lists them all. With messageId and sender unset, the message reads
            // "Missing required properties: messageId sender".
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
            if (giveDollInfo == null) {
                missing += " giveDollInfo";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The checks above ensure that unread, status and chatType are non-null, so unboxing
            // them for the constructor cannot throw.
            return new AutoValue_GiveDollMessage(messageId, conversationId, unread, messageTime, sender, status,
                    chatType, giveDollInfo);
        }
    }
}
