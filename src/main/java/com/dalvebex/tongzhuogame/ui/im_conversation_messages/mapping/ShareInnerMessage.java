/*
 * Abstract message that carries a ShareInnerInfo on top of the common message fields. create fixes
 * status at 1 and unread at false and returns a CpRefuseMessage.CpRefuseMessageBuilder. Its
 * setters return ShareInnerMessage.Builder, so it cannot be used where a ShareCardMessage or
 * ShareMessage builder is expected, even though the shape is the same.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

import org.threeten.bp.ZonedDateTime;

public abstract class ShareInnerMessage extends BaseMessage {

    /**
     * Every caller gets status 1 and a read message; the share info must still be supplied before
     * build.
     */
    public static ShareInnerMessage.Builder create(String conversationId, String messageId, ZonedDateTime messageTime, UserInfoModel sender, int chatType) {
        return new CpRefuseMessage.CpRefuseMessageBuilder()
                .setConversationId(conversationId)
                .setMessageId(messageId)
                .setMessageTime(messageTime)
                .setSender(sender)
                .setStatus(1)
                .setUnread(false)
                .setChatType(chatType);
    }

    /**
     * Filled only through setShareInnerInfo, because create leaves it unset.
     */
    public abstract ShareInnerInfo getShareInnerInfo();

    public static abstract class Builder {

        public abstract ShareInnerMessage.Builder setMessageId(String messageId);

        public abstract ShareInnerMessage.Builder setConversationId(String conversationId);

        public abstract ShareInnerMessage.Builder setUnread(boolean unread);

        public abstract ShareInnerMessage.Builder setStatus(int status);

        public abstract ShareInnerMessage.Builder setMessageTime(ZonedDateTime messageTime);

        public abstract ShareInnerMessage.Builder setSender(UserInfoModel userInfoModel);

        /**
         * The only payload setter; everything else is already set by create.
         */
        public abstract ShareInnerMessage.Builder setShareInnerInfo(ShareInnerInfo shareInnerInfo);

        public abstract ShareInnerMessage.Builder setChatType(int chatType);

        public abstract ShareInnerMessage build();
    }
}
