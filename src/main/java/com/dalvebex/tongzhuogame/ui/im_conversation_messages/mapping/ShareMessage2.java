/*
 * Declares an abstract message type that carries a ShareInnerInfo and extends LiveShareMessage,
 * plus a factory that starts a ShareLiveMessage.ShareLiveMessageBuilder with fixed defaults.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.model.LiveShareMessage;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

public abstract class ShareMessage2 extends LiveShareMessage {

    public abstract ShareInnerInfo getShareInfo();

    /**
     * Unlike the other factories, this one takes no status parameter and always sets status to 1;
     * unread is always false. The share info is not set here, so the caller supplies it with
     * setShareInfo before calling build.
     */
    public static Builder create(String conversationId, String messageId,
                                 org.threeten.bp.ZonedDateTime messageTime, UserInfoModel sender, int chatType) {

        return new ShareLiveMessage.ShareLiveMessageBuilder()
                .setConversationId(conversationId)
                .setMessageId(messageId)
                .setMessageTime(messageTime)
                .setSender(sender)
                .setStatus(1)
                .setUnread(false)
                .setChatType(chatType);
    }

    /**
     * Every setter returns Builder so calls chain; setShareInfo is the only setter for the
     * share-specific content.
     */
    public abstract static class Builder {

        public abstract Builder setMessageId(String messageId);

        public abstract Builder setConversationId(String conversationId);

        public abstract Builder setUnread(boolean unread);

        public abstract Builder setMessageTime(org.threeten.bp.ZonedDateTime messageTime);

        public abstract Builder setSender(UserInfoModel sender);

        public abstract Builder setStatus(int status);

        public abstract Builder setChatType(int chatType);

        public abstract ShareMessage2 build();

        public abstract Builder setShareInfo(ShareInnerInfo shareInfo);
    }
}
