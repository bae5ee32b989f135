/*
 * Immutable plain-text notice message that holds the common message fields plus a text string,
 * created through the nested Builder. build refuses to create an instance until all eight
 * properties are set, so every field of a constructed object is non-null, and the getters, equals,
 * hashCode and toString use them without null checks. equals compares against any
 * NoticeItemBuilder through its getters, and hashCode folds exactly the same fields, which keeps
 * the two consistent.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.user_info.types.UserInfoModel;

import org.threeten.bp.ZonedDateTime;

/**
 * Final class with final fields, so an instance never changes after build.
 */
final class AutoValue_NoticeMessage extends NoticeItemBuilder {

    private final String messageId;
    private final String conversationId;
    private final boolean unread;
    private final ZonedDateTime messageTime;
    private final UserInfoModel sender;
    private final int status;
    private final int chatType;
    private final String text;

    /**
     * Private and reached only through Builder.build, which has already rejected null arguments.
     */
    private AutoValue_NoticeMessage(String messageId, String conversationId, boolean unread, ZonedDateTime messageTime,
            UserInfoModel sender, int status, int chatType, String text) {
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.unread = unread;
        this.messageTime = messageTime;
        this.sender = sender;
        this.status = status;
        this.chatType = chatType;
        this.text = text;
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
    public String getText() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any NoticeItemBuilder, not only this class, and compares every field.
        if (o instanceof NoticeItemBuilder) {
            NoticeItemBuilder that = (NoticeItemBuilder) o;
            // Each comparison is made on this side's non-null field, so a getter on the other
            // object that returns null gives false for the String and ZonedDateTime terms instead
            // of throwing; evaluation stops at the first mismatch.
            return this.messageId.equals(that.getMessageId())
                    && this.conversationId.equals(that.getConversationId())
                    && this.unread == that.isUnread()
                    && this.messageTime.equals(that.getMessageTime())
                    && this.sender.equals(that.getSender())
                    && this.status == that.getStatus()
                    && this.chatType == that.getChatType()
                    && this.text.equals(that.getText());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Start at 1, then for each of the eight fields multiply by 1000003 and XOR in its hash,
        // with int overflow wrapping. Multiplying by an odd number and XORing a fixed value are
        // both one-to-one on int. So two messages that differ only in unread, mixing in 1231
        // versus 1237, always end with different hashes.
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
        h ^= text.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // The labels chat_type and text match the names build lists when these properties are
        // missing.
        return "IMNoticeMessage{messageId=" + messageId + ", conversationId=" + conversationId + ", unread=" + unread
                + ", messageTime=" + messageTime + ", sender=" + sender + ", status=" + status + ", chat_type="
                + chatType + ", text=" + text + "}";
    }

    /**
     * Boxed Boolean and Integer fields start as null, which build reads as "never set"; primitives
     * would hide a missing status behind 0.
     */
    static final class Builder extends NoticeItemBuilder.Builder {

        private String messageId;
        private String conversationId;
        private Boolean unread;
        private ZonedDateTime messageTime;
        private UserInfoModel sender;
        private Integer status;
        private Integer chatType;
        private String text;

        Builder() {
        }

        /**
         * Copies every getter of an existing notice, so the resulting builder builds successfully
         * as long as no setter later stores null.
         */
        Builder(NoticeItemBuilder source) {
            this.messageId = source.getMessageId();
            this.conversationId = source.getConversationId();
            this.unread = source.isUnread();
            this.messageTime = source.getMessageTime();
            this.sender = source.getSender();
            this.status = source.getStatus();
            this.chatType = source.getChatType();
            this.text = source.getText();
        }

        @Override
        public NoticeItemBuilder.Builder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        @Override
        public NoticeItemBuilder.Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        @Override
        public NoticeItemBuilder.Builder setText(String text) {
            this.text = text;
            return this;
        }

        @Override
        public NoticeItemBuilder.Builder setUnread(boolean unread) {
            this.unread = unread;
            return this;
        }

        @Override
        public NoticeItemBuilder.Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        @Override
        public NoticeItemBuilder.Builder setMessageTime(ZonedDateTime messageTime) {
            this.messageTime = messageTime;
            return this;
        }

        @Override
        public NoticeItemBuilder.Builder setSender(UserInfoModel userInfoModel) {
            this.sender = userInfoModel;
            return this;
        }

        @Override
        public NoticeItemBuilder.Builder setChatType(int chatType) {
            this.chatType = chatType;
            return this;
        }

        @Override
        public NoticeItemBuilder build() {
            // Every unset property is appended with a leading space before one exception is
            // thrown. For example, a builder with only text unset fails with "Missing required
            // properties: text".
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
            if (this.text == null) {
                missing += " text";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing unread, status and chatType is safe at this point because the checks above
            // ruled out null.
            return new AutoValue_NoticeMessage(this.messageId, this.conversationId, this.unread, this.messageTime,
                    this.sender, this.status, this.chatType, this.text);
        }
    }
}
