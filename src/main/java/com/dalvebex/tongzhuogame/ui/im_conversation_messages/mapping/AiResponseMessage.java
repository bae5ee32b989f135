/*
 * Holds one immutable text message whose optional extra string is kept in the voiceUrl field and
 * exposed through getExtra. Instances come only from the nested Builder, because the constructor
 * is private. The Builder gathers values in nullable slots, and build() checks that every required
 * one is set before constructing. The Builder(TextMessage2) constructor copies an existing
 * message, so a caller can change one field and build a modified copy. equals and hashCode are
 * value-based over the same nine properties.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import android.support.annotation.Nullable;

import com.dalvebex.model.user_info.types.UserInfoModel;

final class AiResponseMessage extends TextMessage2 {
    private final String messageId;
    private final String conversationId;
    private final boolean unread;
    private final org.threeten.bp.ZonedDateTime messageTime;
    private final UserInfoModel sender;
    private final int status;
    private final int chatType;
    private final String content;
    /**
     * The only optional property: it may be null, and equals, hashCode and toString all handle the
     * null case.
     */
    private final String voiceUrl;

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

        if (object instanceof TextMessage2) {
            TextMessage2 that = (TextMessage2) object;
            return this.getMessageId().equals(that.getMessageId())
                    && this.getConversationId().equals(that.getConversationId())
                    && this.isUnread() == that.isUnread()
                    && this.getMessageTime().equals(that.getMessageTime())
                    && this.getSender().equals(that.getSender())
                    && this.getStatus() == that.getStatus()
                    && this.getChatType() == that.getChatType()
                    && this.getContent().equals(that.getContent())
                    && (this.getExtra() == null ? that.getExtra() == null : this.getExtra().equals(that.getExtra()));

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
    public String getContent() {
        return content;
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
        h ^= content.hashCode();
        h *= 1000003;
        h ^= voiceUrl == null ? 0 : voiceUrl.hashCode();
        return h;
    }

    /**
     * Exposes voiceUrl under the generic TextMessage2 name, so callers of the base type can read
     * it without knowing this class.
     */
    @Override
    @Nullable
    public String getExtra() {
        return voiceUrl;
    }

    @Override
    public String toString() {
        return "IMAIResponseMessage{" +
                "messageId=" + getMessageId() +
                ", conversationId=" + getConversationId() +
                ", unread=" + isUnread() +
                ", messageTime=" + getMessageTime() +
                ", sender=" + getSender() +
                ", status=" + getStatus() +
                ", chat_type=" + getChatType() +
                ", content=" + getContent() +
                ", voice_url=" + getExtra() +
                "}";
    }

    /**
     * Stores the references exactly as given, without copying; every caller is Builder.build,
     * which has already rejected nulls for all arguments except voiceUrl.
     */
    private AiResponseMessage(String messageId, String conversationId, boolean unread, org.threeten.bp.ZonedDateTime messageTime,
            UserInfoModel sender, int status, int chatType, String content, @Nullable String voiceUrl) {
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.unread = unread;
        this.messageTime = messageTime;
        this.sender = sender;
        this.status = status;
        this.chatType = chatType;
        this.content = content;
        this.voiceUrl = voiceUrl;
    }

    /**
     * Each property sits in a reference or boxed field (Boolean, Integer), so null means "not yet
     * set" even for the primitive properties. Setters overwrite the slot and return this, typed as
     * TextMessage2.Builder, so a chain can stay on the abstract builder type.
     */
    static final class Builder extends TextMessage2.Builder {
        private String messageId;
        private String conversationId;
        private Boolean unread;
        private org.threeten.bp.ZonedDateTime messageTime;
        private UserInfoModel sender;
        private Integer status;
        private Integer chatType;
        private String content;
        private String voiceUrl;

        /**
         * Starts with every slot unset; each required property must be supplied before build
         * succeeds.
         */
        Builder() {}

        @Override
        public TextMessage2.Builder setUnread(boolean unread) {
            this.unread = unread;
            return this;
        }

        @Override
        public TextMessage2.Builder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        @Override
        public TextMessage2.Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        @Override
        public TextMessage2.Builder setExtra(@Nullable String voice) {
            this.voiceUrl = voice;
            return this;
        }

        /**
         * Seeds every slot from an existing message, including a null extra, so a caller can call
         * one setter and then build to get an altered copy. It reads through getters, so any
         * TextMessage2 implementation works as the source.
         */
        Builder(TextMessage2 source) {
            messageId = source.getMessageId();
            conversationId = source.getConversationId();
            unread = source.isUnread();
            messageTime = source.getMessageTime();
            sender = source.getSender();
            status = source.getStatus();
            chatType = source.getChatType();
            content = source.getContent();
            voiceUrl = source.getExtra();
        }

        @Override
        public TextMessage2.Builder setMessageTime(org.threeten.bp.ZonedDateTime messageTime) {
            this.messageTime = messageTime;
            return this;
        }

        @Override
        public TextMessage2.Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        @Override
        public TextMessage2.Builder setSender(UserInfoModel sender) {
            this.sender = sender;
            return this;
        }

        @Override
        public TextMessage2.Builder setChatType(int chatType) {
            this.chatType = chatType;
            return this;
        }

        @Override
        public TextMessage2.Builder setContent(String content) {
            this.content = content;
            return this;
        }

        @Override
        public TextMessage2 build() {
            // Collects the names of all unset required properties before failing, so one exception
            // reports every gap. Example: with only messageId and content set, the message is
            // "Missing required properties: conversationId unread messageTime sender status
            // chat_type". voiceUrl is never checked.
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
            if (content == null) {
                missing = missing + " content";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // unread, status and chatType are unboxed here; the checks above guarantee they are
            // non-null, so the unboxing cannot throw.
            return new AiResponseMessage(messageId, conversationId, unread, messageTime, sender, status, chatType,
                    content, voiceUrl);
        }
    }
}
