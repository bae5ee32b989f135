package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.game_live.ShareInnerInfo;

import com.dalvebex.model.user_info.types.UserInfoModel;

import org.threeten.bp.ZonedDateTime;

/**
 * Tacit test question card.
 */
public final class TacitQuestionItemBuilder extends BaseMessage {

    private final String messageId;
    private final String conversationId;
    private final boolean unread;
    private final int status;
    private final ZonedDateTime messageTime;
    private final int chatType;
    private final UserInfoModel sender;
    private final ShareInnerInfo shareInfo;

    private TacitQuestionItemBuilder(Builder b) {
        this.messageId = b.messageId;
        this.conversationId = b.conversationId;
        this.unread = b.unread;
        this.status = b.status;
        this.messageTime = b.messageTime;
        this.chatType = b.chatType;
        this.sender = b.sender;
        this.shareInfo = b.shareInfo;
    }

    /** Unread starts false and status 1 (sent). */
    public static Builder create(String conversationId, String messageId, ZonedDateTime messageTime, UserInfoModel sender, int chatType) {
        Builder b = new Builder();
        b.conversationId = conversationId;
        b.messageId = messageId;
        b.messageTime = messageTime;
        b.sender = sender;
        b.status = 1;
        b.chatType = chatType;
        return b;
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
    public int getStatus() {
        return status;
    }

    @Override
    public ZonedDateTime getMessageTime() {
        return messageTime;
    }

    @Override
    public int getChatType() {
        return chatType;
    }

    @Override
    public UserInfoModel getSender() {
        return sender;
    }

    public ShareInnerInfo getShareInfo() {
        return shareInfo;
    }

    public static final class Builder {
        private String messageId;
        private String conversationId;
        private boolean unread;
        private int status;
        private ZonedDateTime messageTime;
        private int chatType;
        private UserInfoModel sender;
        private ShareInnerInfo shareInfo;

        Builder() {
        }

        public Builder shareInfo(ShareInnerInfo shareInfo) {
            this.shareInfo = shareInfo;
            return this;
        }

        public TacitQuestionItemBuilder build() {
            return new TacitQuestionItemBuilder(this);
        }
    }
}
