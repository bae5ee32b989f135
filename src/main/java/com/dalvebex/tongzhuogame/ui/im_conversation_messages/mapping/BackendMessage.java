/*
 * Holds one immutable message made of required text plus an optional numeric msgId and two
 * optional URL strings, alongside the common message properties. The private constructor means
 * only the nested Builder creates instances. The Builder stores values in nullable slots, and
 * build() lists every missing required property in one IllegalStateException before constructing.
 * The copying Builder constructor lets an existing message be rebuilt with a few fields changed.
 * equals and hashCode cover all eleven properties, and each of the three optional ones is compared
 * null-safely.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import android.support.annotation.Nullable;

import com.dalvebex.model.user_info.types.UserInfoModel;

final class BackendMessage extends BackendItemBuilder {
    private final String messageId;
    private final String conversationId;
    private final boolean unread;
    private final org.threeten.bp.ZonedDateTime messageTime;
    private final UserInfoModel sender;
    private final int status;
    private final int chatType;
    /**
     * Boxed Long so it can be absent; it is separate from the String messageId, and both are
     * stored and compared.
     */
    private final Long msgId;
    private final String text;
    /**
     * picUrl and toUrl are both optional; build does not check them, and null is compared and
     * hashed like any other value.
     */
    private final String picUrl;
    private final String toUrl;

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

        if (object instanceof BackendItemBuilder) {
            BackendItemBuilder that = (BackendItemBuilder) object;
            return (this.getMessageId().equals(that.getMessageId()))
                    && (this.getConversationId().equals(that.getConversationId()))
                    && (this.isUnread() == that.isUnread())
                    && (this.getMessageTime().equals(that.getMessageTime()))
                    && (this.getSender().equals(that.getSender()))
                    && (this.getStatus() == that.getStatus())
                    && (this.getChatType() == that.getChatType())
                    && ((this.getMsgId() == null) ? (that.getMsgId() == null) : this.getMsgId().equals(that.getMsgId()))
                    && (this.getText().equals(that.getText()))
                    && ((this.getPicUrl() == null) ? (that.getPicUrl() == null) : this.getPicUrl().equals(that.getPicUrl()))
                    && ((this.getToUrl() == null) ? (that.getToUrl() == null) : this.getToUrl().equals(that.getToUrl()));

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
    @Nullable
    public Long getMsgId() {
        return msgId;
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
        h ^= msgId == null ? 0 : msgId.hashCode();
        h *= 1000003;
        h ^= text.hashCode();
        h *= 1000003;
        h ^= picUrl == null ? 0 : picUrl.hashCode();
        h *= 1000003;
        h ^= toUrl == null ? 0 : toUrl.hashCode();
        return h;
    }

    /**
     * Nullable; callers must handle a missing picture URL.
     */
    @Override
    @Nullable
    public String getPicUrl() {
        return picUrl;
    }

    @Override
    public String getText() {
        return text;
    }

    /**
     * Nullable like getPicUrl, and not validated by build.
     */
    @Override
    @Nullable
    public String getToUrl() {
        return toUrl;
    }

    @Override
    public String toString() {
        return "IMBackendMessage{" +
                "messageId=" + getMessageId() +
                ", conversationId=" + getConversationId() +
                ", unread=" + isUnread() +
                ", messageTime=" + getMessageTime() +
                ", sender=" + getSender() +
                ", status=" + getStatus() +
                ", chat_type=" + getChatType() +
                ", msg_id=" + getMsgId() +
                ", text=" + getText() +
                ", pic_url=" + getPicUrl() +
                ", to_url=" + getToUrl() +
                "}";
    }

    /**
     * Keeps the given references without copying them. Only build calls this, after checking all
     * non-nullable arguments.
     */
    private BackendMessage(String messageId, String conversationId, boolean unread, org.threeten.bp.ZonedDateTime messageTime,
            UserInfoModel sender, int status, int chatType, @Nullable Long msgId, String text,
            @Nullable String picUrl, @Nullable String toUrl) {
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.unread = unread;
        this.messageTime = messageTime;
        this.sender = sender;
        this.status = status;
        this.chatType = chatType;
        this.msgId = msgId;
        this.text = text;
        this.picUrl = picUrl;
        this.toUrl = toUrl;
    }

    /**
     * null in any slot means "unset". Boolean and Integer are used instead of primitives so that
     * build can detect a missing unread, status or chatType. Each setter returns the abstract
     * BackendItemBuilder.Builder type to keep chains on the parent API.
     */
    static final class Builder extends BackendItemBuilder.Builder {
        private String messageId;
        private String conversationId;
        private Boolean unread;
        private org.threeten.bp.ZonedDateTime messageTime;
        private UserInfoModel sender;
        private Integer status;
        private Integer chatType;
        private Long msgId;
        private String text;
        private String picUrl;
        private String toUrl;

        /**
         * A blank builder: build will fail until messageId, conversationId, unread, messageTime,
         * sender, status, chatType and text are all set.
         */
        Builder() {}

        @Override
        public BackendItemBuilder.Builder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        @Override
        public BackendItemBuilder.Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        @Override
        public BackendItemBuilder.Builder setPicUrl(@Nullable String picUrl) {
            this.picUrl = picUrl;
            return this;
        }

        @Override
        public BackendItemBuilder.Builder setText(String text) {
            this.text = text;
            return this;
        }

        @Override
        public BackendItemBuilder.Builder setToUrl(@Nullable String toUrl) {
            this.toUrl = toUrl;
            return this;
        }

        /**
         * Fills every slot from an existing item, nullable ones included, so setting one field and
         * building yields a modified copy. The other values are carried over unchanged.
         */
        Builder(BackendItemBuilder source) {
            messageId = source.getMessageId();
            conversationId = source.getConversationId();
            unread = source.isUnread();
            messageTime = source.getMessageTime();
            sender = source.getSender();
            status = source.getStatus();
            chatType = source.getChatType();
            msgId = source.getMsgId();
            text = source.getText();
            picUrl = source.getPicUrl();
            toUrl = source.getToUrl();
        }

        @Override
        public BackendItemBuilder.Builder setUnread(boolean unread) {
            this.unread = unread;
            return this;
        }

        @Override
        public BackendItemBuilder.Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        @Override
        public BackendItemBuilder.Builder setMessageTime(org.threeten.bp.ZonedDateTime messageTime) {
            this.messageTime = messageTime;
            return this;
        }

        @Override
        public BackendItemBuilder.Builder setSender(UserInfoModel sender) {
            this.sender = sender;
            return this;
        }

        @Override
        public BackendItemBuilder.Builder setChatType(int chatType) {
            this.chatType = chatType;
            return this;
        }

        /**
         * A null argument clears msgId; build accepts that.
         */
        @Override
        public BackendItemBuilder.Builder setMsgId(@Nullable Long msgId) {
            this.msgId = msgId;
            return this;
        }

        @Override
        public BackendItemBuilder build() {
            // Appends a space and the name of each missing required property in a fixed order.
            // Example: a blank builder with only text set throws "Missing required properties:
            // messageId conversationId unread messageTime sender status chat_type". msgId, picUrl
            // and toUrl are never reported.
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
            if (text == null) {
                missing = missing + " text";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The three boxed slots unbox to the constructor's primitives here; the checks above
            // have ruled out null, so no NullPointerException can occur.
            return new BackendMessage(messageId, conversationId, unread, messageTime, sender, status, chatType,
                    msgId, text, picUrl, toUrl);
        }
    }

}
