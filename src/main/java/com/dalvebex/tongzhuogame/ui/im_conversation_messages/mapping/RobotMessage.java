/*
 * Abstract robot chat message that holds the common message fields plus robot text, a robot choice
 * and a WeChat extension. All three are marked nullable, so readers must expect any of them to be
 * absent. create hands back an AutoValue_RobotMessage builder with conversation, id, status, time,
 * sender and chat type taken from its arguments and unread fixed at false. Callers then set
 * whichever robot payloads apply and call build.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import android.support.annotation.Nullable;

import com.dalvebex.model.user_info.types.UserInfoModel;

import game.dalvebex.im.types.EMRobotChoice;
import game.dalvebex.im.types.EMWeChatExt;

import org.threeten.bp.ZonedDateTime;

public abstract class RobotMessage extends BaseMessage {

    public static RobotMessage.Builder create(String conversationId,
                                              String messageId,
                                              ZonedDateTime messageTime,
                                              UserInfoModel sender,
                                              int status,
                                              int chatType) {
        // Status comes from the caller here, unlike the share message types, whose create always
        // sets 1.
        return new AutoValue_RobotMessage.Builder()
                .setConversationId(conversationId)
                .setMessageId(messageId)
                .setStatus(status)
                .setMessageTime(messageTime)
                .setSender(sender)
                .setUnread(false)
                .setChatType(chatType);
    }

    /**
     * Null when no robot text was supplied; callers check before display.
     */
    @Nullable
    public abstract String getRobotText();

    @Nullable
    public abstract EMRobotChoice getRobotChoice();

    @Nullable
    public abstract EMWeChatExt getWeChatExt();

    public static abstract class Builder {

        public abstract RobotMessage.Builder setMessageId(String messageId);

        public abstract RobotMessage.Builder setConversationId(String conversationId);

        /**
         * Stores the value returned by getRobotText; create does not call it.
         */
        public abstract RobotMessage.Builder setRobotText(String text);

        public abstract RobotMessage.Builder setUnread(boolean unread);

        public abstract RobotMessage.Builder setStatus(int status);

        public abstract RobotMessage.Builder setMessageTime(ZonedDateTime messageTime);

        public abstract RobotMessage.Builder setSender(UserInfoModel userInfoModel);

        public abstract RobotMessage.Builder setChatType(int chatType);

        /**
         * create leaves the choice and the WeChat extension unset; a caller adds only the payloads
         * the message carries.
         */
        public abstract RobotMessage.Builder setRobotChoice(EMRobotChoice EMRobotChoice);

        public abstract RobotMessage.Builder setWeChatExt(EMWeChatExt EMWeChatExt);

        public abstract RobotMessage build();
    }
}
