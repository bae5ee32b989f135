/*
 * Immutable value for a Doudizhu chat message: message id, conversation id, unread flag, time,
 * sender, status, chat type and an IMDoudizhuInfo payload. Values are created only through the
 * nested builder. Its build checks that every property was set, then calls the private
 * constructor, so no field of a built value is null. The builder can start empty or copy an
 * existing DoudizhuMessage, which lets a caller change one property and rebuild.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.game.IMDoudizhuInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

final class IMDoudizhuMessageValue extends DoudizhuMessage {

    private final String messageId;
    private final String conversationId;
    private final boolean unread;
    private final org.threeten.bp.ZonedDateTime messageTime;
    private final UserInfoModel sender;
    private final int status;
    private final int chatType;
    private final IMDoudizhuInfo doudizhuInfo;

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
    public IMDoudizhuInfo getDoudizhuInfo() {
        return doudizhuInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The check is against the abstract DoudizhuMessage type, not this class. A value
        // therefore equals any other DoudizhuMessage implementation whose getters report the same
        // eight properties.
        if (o instanceof DoudizhuMessage) {
            DoudizhuMessage that = (DoudizhuMessage) o;
            // The fields on this side are non-null, so each equals call runs on a real object. A
            // null from the other message's getter just makes that comparison false.
            return messageId.equals(that.getMessageId())
                    && conversationId.equals(that.getConversationId())
                    && unread == that.isUnread()
                    && messageTime.equals(that.getMessageTime())
                    && sender.equals(that.getSender())
                    && status == that.getStatus()
                    && chatType == that.getChatType()
                    && doudizhuInfo.equals(that.getDoudizhuInfo());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 1000003 and XORs in one field's hash, in the
        // same order equals compares them; int overflow just wraps. Example: after the first
        // multiply h is 1000003, and a messageId of "a" (hash 97) gives 1000003 ^ 97 = 999970.
        int h = 1;
        h *= 1000003;
        h ^= messageId.hashCode();
        h *= 1000003;
        h ^= conversationId.hashCode();
        h *= 1000003;
        // A boolean adds 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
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
        h ^= doudizhuInfo.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "IMDoudizhuMessage{messageId=" + messageId + ", conversationId=" + conversationId + ", unread=" + unread
                + ", messageTime=" + messageTime + ", sender=" + sender + ", status=" + status + ", chat_type="
                + chatType + ", doudizhu=" + doudizhuInfo + "}";
    }

    /**
     * Private, so build is the only caller. It stores the arguments as given and does no checks of
     * its own.
     */
    private IMDoudizhuMessageValue(String messageId, String conversationId, boolean unread, org.threeten.bp.ZonedDateTime messageTime,
            UserInfoModel sender, int status, int chatType, IMDoudizhuInfo doudizhuInfo) {
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.unread = unread;
        this.messageTime = messageTime;
        this.sender = sender;
        this.status = status;
        this.chatType = chatType;
        this.doudizhuInfo = doudizhuInfo;
    }

    /**
     * Mutable builder that collects properties one at a time. Each setter stores its argument and
     * returns this for chaining. Nothing is validated until build, so a null passed to a setter is
     * only reported there.
     */
    static final class DoudizhuMessageValueBuilder extends DoudizhuMessage.Builder {

        private String messageId;
        private String conversationId;
        /**
         * Boxed Boolean and Integer let build tell an unset property (null) apart from a real
         * false or 0.
         */
        private Boolean unread;
        private org.threeten.bp.ZonedDateTime messageTime;
        private UserInfoModel sender;
        private Integer status;
        private Integer chatType;
        private IMDoudizhuInfo doudizhuInfo;

        DoudizhuMessageValueBuilder() {
        }

        /**
         * Seeds every property from an existing message. Calling build right away yields a value
         * equal to the source; calling one setter first, such as setUnread(false), yields a
         * changed copy.
         */
        DoudizhuMessageValueBuilder(DoudizhuMessage source) {
            messageId = source.getMessageId();
            conversationId = source.getConversationId();
            unread = source.isUnread();
            messageTime = source.getMessageTime();
            sender = source.getSender();
            status = source.getStatus();
            chatType = source.getChatType();
            doudizhuInfo = source.getDoudizhuInfo();
        }

        @Override
        public DoudizhuMessage.Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        @Override
        public DoudizhuMessage.Builder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        @Override
        public DoudizhuMessage.Builder setUnread(boolean unread) {
            this.unread = unread;
            return this;
        }

        @Override
        public DoudizhuMessage.Builder setMessageTime(org.threeten.bp.ZonedDateTime messageTime) {
            this.messageTime = messageTime;
            return this;
        }

        @Override
        public DoudizhuMessage.Builder setSender(UserInfoModel sender) {
            this.sender = sender;
            return this;
        }

        @Override
        public DoudizhuMessage.Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        @Override
        public DoudizhuMessage.Builder setChatType(int chat_type) {
            this.chatType = chat_type;
            return this;
        }

        @Override
        public DoudizhuMessage.Builder setDoudizhuInfo(IMDoudizhuInfo doudizhu) {
            this.doudizhuInfo = doudizhu;
            return this;
        }

        @Override
        public DoudizhuMessage build() {
            // Collects the name of each unset property with a leading space, so all gaps are
            // reported in one exception. With sender and doudizhuInfo unset the message is
            // "Missing required properties: sender doudizhu". The names used are chat_type and
            // doudizhu, not the field names.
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
            if (doudizhuInfo == null) {
                missing += " doudizhu";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new IMDoudizhuMessageValue(messageId, conversationId, unread, messageTime, sender, status, chatType,
                    doudizhuInfo);
        }
    }
}
