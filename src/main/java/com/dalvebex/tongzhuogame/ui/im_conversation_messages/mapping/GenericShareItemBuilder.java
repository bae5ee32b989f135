package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.game_live.ShareInnerInfo;

import com.dalvebex.model.user_info.types.UserInfoModel;

import org.threeten.bp.ZonedDateTime;

/**
 * Shared web page, web game, activity, post, movie or letter card.
 */
public abstract class GenericShareItemBuilder extends BaseMessage {

    public abstract ShareInnerInfo getShareLiveInfo();

    public ShareInnerInfo getShareInfo() {
        return getShareLiveInfo();
    }

    public ShareInnerInfo getShareWebInfo() {
        return getShareLiveInfo();
    }

    /** Unread starts false and status 1 (sent). */
    public static IMShareWebMessageBuilder create(String conversationId, String messageId, ZonedDateTime messageTime, UserInfoModel sender, int chatType) {
        return new IMShareWebMessageValue.ShareWebMessageValueBuilder()
                .setConversationId(conversationId)
                .setMessageId(messageId)
                .setMessageTime(messageTime)
                .setSender(sender)
                .setUnread(false)
                .setStatus(1)
                .setChatType(chatType);
    }

    public abstract static class IMShareWebMessageBuilder {

        public abstract IMShareWebMessageBuilder setMessageId(String messageId);

        public abstract IMShareWebMessageBuilder setConversationId(String conversationId);

        public abstract IMShareWebMessageBuilder setUnread(boolean unread);

        public abstract IMShareWebMessageBuilder setStatus(int status);

        public abstract IMShareWebMessageBuilder setMessageTime(ZonedDateTime messageTime);

        public abstract IMShareWebMessageBuilder setChatType(int chatType);

        public abstract IMShareWebMessageBuilder setSender(UserInfoModel sender);

        public abstract IMShareWebMessageBuilder setShareLiveInfo(ShareInnerInfo value);

        public IMShareWebMessageBuilder shareInfo(ShareInnerInfo value) {
            return setShareLiveInfo(value);
        }

        public abstract GenericShareItemBuilder build();
    }
}
