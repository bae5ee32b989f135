/*
 * Adds a LatestNoticeInfo value to LatestNoticeMessage and supplies an abstract builder for it.
 * newLatestNoticeMessage returns a builder already holding the shared message properties, with
 * unread set to false. The caller then sets the notice info and calls build.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.model.LatestNoticeMessage;
import com.dalvebex.model.latest_notice.LatestNoticeInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

public abstract class LatestNoticeMessage2 extends LatestNoticeMessage {

    public abstract LatestNoticeInfo getLatestNoticeInfo();

    public abstract static class Builder {

        public abstract Builder setMessageId(String s);

        public abstract Builder setConversationId(String s);

        public abstract Builder setUnread(boolean unread);

        public abstract Builder setStatus(int status);

        public abstract Builder setMessageTime(org.threeten.bp.ZonedDateTime messageTime);

        public abstract Builder setSender(UserInfoModel u);

        public abstract Builder setChatType(int chatType);

        public abstract Builder setLatestNoticeInfo(LatestNoticeInfo latestNoticeInfo);

        public abstract LatestNoticeMessage2 build();
    }

    /**
     * Takes conversationId before messageId, both Strings, so a swapped call still compiles.
     * Nothing is built until the caller calls build on the returned builder.
     */
    public static LatestNoticeMessage2.Builder newLatestNoticeMessage(String conversationId, String messageId,
                                                                      org.threeten.bp.ZonedDateTime messageTime,
                                                                      UserInfoModel sender, int status, int chatType) {
        return new AutoValue_LatestNoticeMessage.Builder()
                .setConversationId(conversationId)
                .setMessageId(messageId)
                .setMessageTime(messageTime)
                .setSender(sender)
                .setStatus(status)
                .setUnread(false)
                .setChatType(chatType);
    }
}
