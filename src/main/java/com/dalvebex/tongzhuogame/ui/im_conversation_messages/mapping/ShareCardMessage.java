/*
 * Abstract share-card message that carries a ShareInnerInfo on top of the common message fields.
 * create takes no status argument: it always sets status to 1 and unread to false. It returns a
 * ShareGroupMessage.ShareGroupMessageBuilder, which the caller finishes with setShareInnerInfo and
 * build.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

import org.threeten.bp.ZonedDateTime;

public abstract class ShareCardMessage extends BaseMessage {

    /**
     * Status is fixed at 1 here, whereas TextMessage, RobotMessage and DoudizhuMessage take it as
     * an argument.
     */
    public static ShareCardMessage.Builder create(String conversationId, String messageId, ZonedDateTime messageTime, UserInfoModel sender, int chatType) {
        return new ShareGroupMessage.ShareGroupMessageBuilder()
                .setConversationId(conversationId)
                .setMessageId(messageId)
                .setMessageTime(messageTime)
                .setSender(sender)
                .setStatus(1)
                .setUnread(false)
                .setChatType(chatType);
    }

    /**
     * create does not set this payload, so it carries only what the caller passes to
     * setShareInnerInfo.
     */
    public abstract ShareInnerInfo getShareInnerInfo();

    public static abstract class Builder {

        public abstract ShareCardMessage.Builder setMessageId(String messageId);

        public abstract ShareCardMessage.Builder setConversationId(String conversationId);

        public abstract ShareCardMessage.Builder setUnread(boolean unread);

        public abstract ShareCardMessage.Builder setStatus(int status);

        public abstract ShareCardMessage.Builder setMessageTime(ZonedDateTime messageTime);

        public abstract ShareCardMessage.Builder setSender(UserInfoModel userInfoModel);

        /**
         * The one payload setter; the other setters cover fields that create already fills.
         */
        public abstract ShareCardMessage.Builder setShareInnerInfo(ShareInnerInfo shareInnerInfo);

        public abstract ShareCardMessage.Builder setChatType(int chatType);

        public abstract ShareCardMessage build();
    }
}
