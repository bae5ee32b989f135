/*
 * Abstract message type that adds an optional GroupInfo and an optional list of EaseUser members
 * to BaseMessage's properties. create returns a builder prefilled with ids, time, sender and chat
 * type, plus a fixed status and unread set to false. The caller can then add group and member data
 * through setGroup and setMembers.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import android.support.annotation.Nullable;

import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

import game.dalvebex.im.provider.group.EaseUser;

import java.util.List;

public abstract class IMGroupMessage extends BaseMessage{

    /**
     * Both getters are marked Nullable, so code reading a group message has to handle a missing
     * group or a missing member list.
     */
    @Nullable
    public abstract GroupInfo getGroup();

    @Nullable
    public abstract List<EaseUser> getMembers();

    /**
     * Status is always 1 for a newly created group message.
     */
    public static GroupMessageBuilder create(String conversationId, String messageId, org.threeten.bp.ZonedDateTime messageTime, UserInfoModel sender, int chatType) {
        // Status is not a parameter here, unlike the other factories, and no group or members are
        // set. conversationId comes before messageId, and both are Strings, so a swapped call
        // compiles.
        return new AutoValue_GroupCardMessage.Builder()
                .setConversationId(conversationId)
                .setMessageId(messageId)
                .setMessageTime(messageTime)
                .setSender(sender)
                .setStatus(1)
                .setUnread(false)
                .setChatType(chatType);
    }


    public static abstract class GroupMessageBuilder {

        public abstract GroupMessageBuilder setMessageId(String messageId);

        public abstract GroupMessageBuilder setConversationId(String conversationId);

        public abstract GroupMessageBuilder setUnread(boolean unread);

        public abstract GroupMessageBuilder setMessageTime(org.threeten.bp.ZonedDateTime messageTime);

        public abstract GroupMessageBuilder setSender(UserInfoModel sender);

        public abstract GroupMessageBuilder setStatus(int status);

        public abstract GroupMessageBuilder setGroup(GroupInfo group);

        public abstract GroupMessageBuilder setMembers(List<EaseUser> members);

        public abstract GroupMessageBuilder setChatType(int chatType);

        public abstract IMGroupMessage build();

    }

}
