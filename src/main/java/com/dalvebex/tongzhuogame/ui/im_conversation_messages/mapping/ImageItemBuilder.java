package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import android.net.Uri;

import com.dalvebex.model.user_info.types.UserInfoModel;

import org.threeten.bp.ZonedDateTime;

/**
 * Image message: size, the thumbnail (own images: the local file) and the remote image.
 */
public abstract class ImageItemBuilder extends BaseMessage {

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Uri getThumbnailUri();

    public abstract Uri getUri();

    public int getImageWidth() {
        return getWidth();
    }

    public int getImageHeight() {
        return getHeight();
    }

    public Uri getImageUrl() {
        return getThumbnailUri();
    }

    public Uri getLocalUri() {
        return getThumbnailUri();
    }

    public Uri getRemoteUri() {
        return getUri();
    }

    /** Unread starts false. */
    public static Builder create(String conversationId, String messageId, ZonedDateTime messageTime, UserInfoModel sender, int status, int chatType) {
        return new ImageMessage.Builder()
                .setConversationId(conversationId)
                .setMessageId(messageId)
                .setMessageTime(messageTime)
                .setSender(sender)
                .setUnread(false)
                .setStatus(status)
                .setChatType(chatType);
    }

    public abstract static class Builder {

        public abstract Builder setMessageId(String messageId);

        public abstract Builder setConversationId(String conversationId);

        public abstract Builder setUnread(boolean unread);

        public abstract Builder setStatus(int status);

        public abstract Builder setMessageTime(ZonedDateTime messageTime);

        public abstract Builder setChatType(int chatType);

        public abstract Builder setSender(UserInfoModel sender);

        public abstract Builder setWidth(int value);

        public abstract Builder setHeight(int value);

        public abstract Builder setThumbnailUri(Uri value);

        public abstract Builder setUri(Uri value);

        public Builder width(int value) {
            return setWidth(value);
        }

        public Builder height(int value) {
            return setHeight(value);
        }

        public Builder thumbnailUri(Uri value) {
            return setThumbnailUri(value);
        }

        public Builder remoteUri(Uri value) {
            return setUri(value);
        }

        public abstract ImageItemBuilder build();
    }
}
