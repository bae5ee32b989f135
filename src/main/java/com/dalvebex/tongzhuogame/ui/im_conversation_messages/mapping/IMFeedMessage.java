/*
 * Abstract message type that adds a FeedInfo, read through getFeed, to BaseMessage's properties.
 * create returns a builder already holding ids, time, sender, status and chat type, with unread
 * set to false. The caller then supplies the feed with setFeed and calls build.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

public abstract class IMFeedMessage extends BaseMessage {

    public abstract FeedInfo getFeed();

    /**
     * conversationId comes before messageId here, the reverse of the setter list below. Both are
     * Strings, so swapping them still compiles.
     */
    public static FeedMessageBuilder create(String conversationId, String messageId, org.threeten.bp.ZonedDateTime messageTime, UserInfoModel sender, int status, int chatType) {
        return new AutoValue_IMFeedMessage.Builder()
                .setConversationId(conversationId)
                .setMessageId(messageId)
                .setMessageTime(messageTime)
                .setSender(sender)
                .setStatus(status)
                .setUnread(false)
                .setChatType(chatType);
    }

    public static abstract class FeedMessageBuilder {

        public abstract FeedMessageBuilder setMessageId(String messageId);

        public abstract FeedMessageBuilder setConversationId(String conversationId);

        public abstract FeedMessageBuilder setUnread(boolean unread);

        public abstract FeedMessageBuilder setMessageTime(org.threeten.bp.ZonedDateTime messageTime);

        public abstract FeedMessageBuilder setSender(UserInfoModel sender);

        public abstract FeedMessageBuilder setStatus(int status);

        public abstract FeedMessageBuilder setFeed(FeedInfo feed);

        public abstract FeedMessageBuilder setChatType(int chatType);

        public abstract IMFeedMessage build();
    }
}
