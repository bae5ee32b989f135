/*
 * Abstract share message that carries a ShareInnerInfo on top of the common message fields. create
 * sets status to 1 and unread to false and returns a CpBlessMessage.CpBlessMessageBuilder. The
 * caller adds the share info and then calls build. Because the setters return
 * ShareMessage.Builder, this type is separate from the other share types with the same shape.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

import org.threeten.bp.ZonedDateTime;

public abstract class ShareMessage extends BaseMessage {

    /**
     * No status parameter: status is always 1 here, as in the other share message types.
     */
    public static ShareMessage.Builder create(String conversationId, String messageId, ZonedDateTime messageTime, UserInfoModel sender, int chatType) {
        return new CpBlessMessage.CpBlessMessageBuilder()
                .setConversationId(conversationId)
                .setMessageId(messageId)
                .setMessageTime(messageTime)
                .setSender(sender)
                .setStatus(1)
                .setUnread(false)
                .setChatType(chatType);
    }

    /**
     * Comes only from setShareInnerInfo, because create leaves it unset.
     */
    public abstract ShareInnerInfo getShareInnerInfo();

    public static abstract class Builder {

        public abstract ShareMessage.Builder setMessageId(String messageId);

        public abstract ShareMessage.Builder setConversationId(String conversationId);

        public abstract ShareMessage.Builder setUnread(boolean unread);

        public abstract ShareMessage.Builder setStatus(int status);

        public abstract ShareMessage.Builder setMessageTime(ZonedDateTime messageTime);

        public abstract ShareMessage.Builder setSender(UserInfoModel userInfoModel);

        /**
         * The payload setter that callers add after create.
         */
        public abstract ShareMessage.Builder setShareInnerInfo(ShareInnerInfo shareInnerInfo);

        public abstract ShareMessage.Builder setChatType(int chatType);

        public abstract ShareMessage build();
    }
}
