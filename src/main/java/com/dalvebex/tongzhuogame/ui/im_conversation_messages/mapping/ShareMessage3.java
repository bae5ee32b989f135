/*
 * Declares an abstract share message that extends CpLetterAcceptMessage with a ShareInnerInfo
 * payload, together with an abstract fluent Builder. The static factory returns a
 * ShareMessageImpl.Builder prefilled with the common fields, leaving setShareInfo for the caller
 * before build().
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.model.CpLetterAcceptMessage;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

public abstract class ShareMessage3 extends CpLetterAcceptMessage {

    /**
     * Unlike the other factories here, this one takes no status argument: status is fixed at 1 and
     * unread at false. Either can be overridden on the returned builder before build().
     */
    public static Builder builder(
            String conversationId,
            String messageId,
            org.threeten.bp.ZonedDateTime messageTime,
            UserInfoModel sender,
            int chatType) {
        return new ShareMessageImpl.Builder()
                .setConversationId(conversationId)
                .setMessageId(messageId)
                .setMessageTime(messageTime)
                .setSender(sender)
                .setUnread(false)
                .setChatType(chatType)
                .setStatus(1);
    }

    public abstract ShareInnerInfo getShareInfo();

    public abstract static class Builder {
        public abstract Builder setMessageId(String messageId);

        public abstract Builder setConversationId(String conversationId);

        public abstract Builder setUnread(boolean unread);

        public abstract Builder setMessageTime(org.threeten.bp.ZonedDateTime messageTime);

        public abstract Builder setSender(UserInfoModel sender);

        public abstract Builder setStatus(int status);

        public abstract Builder setChatType(int chatType);

        public abstract Builder setShareInfo(ShareInnerInfo shareInfo);

        public abstract ShareMessage3 build();
    }


}
