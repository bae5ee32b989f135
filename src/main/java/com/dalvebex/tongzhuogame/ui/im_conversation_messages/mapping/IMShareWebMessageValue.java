/*
 * Immutable value for a web share message: the common message properties plus a ShareInnerInfo
 * payload read through getShareLiveInfo. It extends GenericShareItemBuilder, and its nested
 * builder extends IMShareWebMessageBuilder. The builder's build checks that all eight properties
 * are set before calling the private constructor, so every field of a built value is non-null.
 * Seeding the builder from an existing GenericShareItemBuilder gives a copy that can be changed
 * one property at a time.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

final class IMShareWebMessageValue extends GenericShareItemBuilder {

    private final String messageId;
    private final String conversationId;
    private final boolean unread;
    private final org.threeten.bp.ZonedDateTime messageTime;
    private final UserInfoModel sender;
    private final int status;
    private final int chatType;
    private final ShareInnerInfo shareLiveInfo;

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
    public ShareInnerInfo getShareLiveInfo() {
        return shareLiveInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any GenericShareItemBuilder with the same eight getter values is equal, whatever its
        // concrete class.
        if (o instanceof GenericShareItemBuilder) {
            GenericShareItemBuilder that = (GenericShareItemBuilder) o;
            // The fields here are non-null after build, so each equals call has a real receiver. A
            // null from the other object's getter makes that term false.
            return messageId.equals(that.getMessageId())
                    && conversationId.equals(that.getConversationId())
                    && unread == that.isUnread()
                    && messageTime.equals(that.getMessageTime())
                    && sender.equals(that.getSender())
                    && status == that.getStatus()
                    && chatType == that.getChatType()
                    && shareLiveInfo.equals(that.getShareLiveInfo());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hash built by repeated multiply-by-1000003 then XOR, one field per step, following the
        // order equals uses. Overflow wraps. After the first step, a messageId of "a" (hash 97)
        // gives 1000003 ^ 97 = 999970.
        int h = 1;
        h *= 1000003;
        h ^= messageId.hashCode();
        h *= 1000003;
        h ^= conversationId.hashCode();
        h *= 1000003;
        // true contributes 1231 and false 1237, as in Boolean.hashCode.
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
        h ^= shareLiveInfo.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "IMShareWebMessage{messageId=" + messageId + ", conversationId=" + conversationId + ", unread=" + unread
                + ", messageTime=" + messageTime + ", sender=" + sender + ", status=" + status + ", chat_type="
                + chatType + ", share_live_info=" + shareLiveInfo + "}";
    }

    /**
     * Private; only build calls it, after its null checks. The arguments are stored without
     * checks.
     */
    private IMShareWebMessageValue(String messageId, String conversationId, boolean unread, org.threeten.bp.ZonedDateTime messageTime,
            UserInfoModel sender, int status, int chatType, ShareInnerInfo shareLiveInfo) {
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.unread = unread;
        this.messageTime = messageTime;
        this.sender = sender;
        this.status = status;
        this.chatType = chatType;
        this.shareLiveInfo = shareLiveInfo;
    }

    /**
     * Builder that records each property and returns this, so setters can be chained. A null
     * passed in is kept and only reported by build.
     */
    static final class ShareWebMessageValueBuilder extends IMShareWebMessageBuilder {

        private String messageId;
        private String conversationId;
        /**
         * Boxed so an unset property stays null, while false and 0 remain valid values.
         */
        private Boolean unread;
        private org.threeten.bp.ZonedDateTime messageTime;
        private UserInfoModel sender;
        private Integer status;
        private Integer chatType;
        private ShareInnerInfo shareLiveInfo;

        ShareWebMessageValueBuilder() {
        }

        /**
         * Takes every property from the source. A caller can override one, such as the unread
         * flag, and build a changed copy while the source is left as it was.
         */
        ShareWebMessageValueBuilder(GenericShareItemBuilder source) {
            messageId = source.getMessageId();
            conversationId = source.getConversationId();
            unread = source.isUnread();
            messageTime = source.getMessageTime();
            sender = source.getSender();
            status = source.getStatus();
            chatType = source.getChatType();
            shareLiveInfo = source.getShareLiveInfo();
        }

        @Override
        public IMShareWebMessageBuilder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        @Override
        public IMShareWebMessageBuilder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        @Override
        public IMShareWebMessageBuilder setUnread(boolean unread) {
            this.unread = unread;
            return this;
        }

        @Override
        public IMShareWebMessageBuilder setMessageTime(org.threeten.bp.ZonedDateTime messageTime) {
            this.messageTime = messageTime;
            return this;
        }

        @Override
        public IMShareWebMessageBuilder setSender(UserInfoModel sender) {
            this.sender = sender;
            return this;
        }

        @Override
        public IMShareWebMessageBuilder setStatus(int status) {
            this.status = status;
            return this;
        }

        @Override
        public IMShareWebMessageBuilder setChatType(int chat_type) {
            this.chatType = chat_type;
            return this;
        }

        @Override
        public IMShareWebMessageBuilder setShareLiveInfo(ShareInnerInfo shareLiveInfo) {
            this.shareLiveInfo = shareLiveInfo;
            return this;
        }

        @Override
        public GenericShareItemBuilder build() {
            // Every unset property adds its name after a space, so a single exception lists them
            // all. If conversationId and shareLiveInfo are missing, the text is "Missing required
            // properties: conversationId share_live_info". The names chat_type and share_live_info
            // differ from the field names.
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
            if (shareLiveInfo == null) {
                missing += " share_live_info";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed unread, status and chatType unbox here. The checks above rule out null, so
            // no NullPointerException can come from unboxing.
            return new IMShareWebMessageValue(messageId, conversationId, unread, messageTime, sender, status, chatType,
                    shareLiveInfo);
        }
    }
}
