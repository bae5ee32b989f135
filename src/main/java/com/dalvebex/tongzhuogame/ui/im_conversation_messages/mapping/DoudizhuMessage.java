/*
 * Abstract message type for a doudizhu game payload, read through getDoudizhuInfo, on top of the
 * common message fields. create returns an IMDoudizhuMessageValue builder with the shared fields
 * filled in and unread fixed at false. The caller then sets the doudizhu info and calls build. The
 * nested abstract Builder declares the setters an implementation provides, each returning the
 * builder so calls chain.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.game.IMDoudizhuInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

import org.threeten.bp.ZonedDateTime;

public abstract class DoudizhuMessage extends BaseMessage {

    /**
     * Every message made through create starts as read; a caller that needs it unread calls
     * setUnread(true) on the returned builder before build.
     */
    public static DoudizhuMessage.Builder create(String conversationId, String messageId, ZonedDateTime messageTime, UserInfoModel sender, int status, int chatType) {
        return new IMDoudizhuMessageValue.DoudizhuMessageValueBuilder()
                .setConversationId(conversationId)
                .setMessageId(messageId)
                .setMessageTime(messageTime)
                .setSender(sender)
                .setStatus(status)
                .setUnread(false)
                .setChatType(chatType);
    }

    public abstract IMDoudizhuInfo getDoudizhuInfo();

    public static abstract class Builder {

        public abstract DoudizhuMessage.Builder setMessageId(String messageId);

        public abstract DoudizhuMessage.Builder setConversationId(String conversationId);

        public abstract DoudizhuMessage.Builder setUnread(boolean unread);

        public abstract DoudizhuMessage.Builder setStatus(int status);

        public abstract DoudizhuMessage.Builder setMessageTime(ZonedDateTime messageTime);

        public abstract DoudizhuMessage.Builder setSender(UserInfoModel userInfoModel);

        /**
         * create leaves this unset, so the payload reaches the message only through a call here.
         */
        public abstract DoudizhuMessage.Builder setDoudizhuInfo(IMDoudizhuInfo IMDoudizhuInfo);

        public abstract DoudizhuMessage.Builder setChatType(int chatType);

        public abstract DoudizhuMessage build();
    }
}
