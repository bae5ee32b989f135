package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.game_live.ShareInnerInfo;

import com.dalvebex.model.user_info.types.UserInfoModel;

import org.threeten.bp.ZonedDateTime;

/**
 * Accepted relationship (cp/couple) letter.
 */
public abstract class RelationshipAcceptItemBuilder extends BaseMessage {

    public abstract ShareInnerInfo getShareInfo();

    public ShareInnerInfo getRelationshipInfo() {
        return getShareInfo();
    }

    /** Unread starts false and status 1 (sent). */
    public static Builder create(String conversationId, String messageId, ZonedDateTime messageTime, UserInfoModel sender, int chatType) {
        return new RelationshipAcceptMessage.Builder()
                .setConversationId(conversationId)
                .setMessageId(messageId)
                .setMessageTime(messageTime)
                .setSender(sender)
                .setUnread(false)
                .setStatus(1)
                .setChatType(chatType);
    }

    public abstract static class Builder {

        public abstract Builder setMessageId(String messageId);

        public abstract Builder setConversationId(String conversationId);

        public abstract Builder setUnread(boolean unread);

        public abstract Builder setStatus(int status);

        public abstract Builder setMessageTime(ZonedDateTime messageTime);

        public abstract Builder setChatType(int chatType);

        public abstract Builder setSender(UserInfoModel sender);

        public abstract Builder setShareInfo(ShareInnerInfo value);

        public Builder shareInfo(ShareInnerInfo value) {
            return setShareInfo(value);
        }

        public abstract RelationshipAcceptItemBuilder build();
    }
}
