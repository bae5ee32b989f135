package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import android.net.Uri;

import com.dalvebex.model.user_info.types.UserInfoModel;

import org.threeten.bp.ZonedDateTime;

/**
 * Image message: size, the thumbnail (own images: the local file) and the remote image.
 */
public final class ImageItemBuilder extends BaseMessage {

    private final String messageId;
    private final String conversationId;
    private final boolean unread;
    private final int status;
    private final ZonedDateTime messageTime;
    private final int chatType;
    private final UserInfoModel sender;
    private final int width;
    private final int height;
    private final Uri thumbnailUri;
    private final Uri remoteUri;

    private ImageItemBuilder(Builder b) {
        this.messageId = b.messageId;
        this.conversationId = b.conversationId;
        this.unread = b.unread;
        this.status = b.status;
        this.messageTime = b.messageTime;
        this.chatType = b.chatType;
        this.sender = b.sender;
        this.width = b.width;
        this.height = b.height;
        this.thumbnailUri = b.thumbnailUri;
        this.remoteUri = b.remoteUri;
    }

    /** Unread starts false. */
    public static Builder create(String conversationId, String messageId, ZonedDateTime messageTime, UserInfoModel sender, int status, int chatType) {
        Builder b = new Builder();
        b.conversationId = conversationId;
        b.messageId = messageId;
        b.messageTime = messageTime;
        b.sender = sender;
        b.status = status;
        b.chatType = chatType;
        return b;
    }

    @Override
    public String getMessageId() {
        return messageId;
    }

    @Override
    public String getConversationId() {
        return conversationId;
    }

    @Override
    public boolean isUnread() {
        return unread;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public ZonedDateTime getMessageTime() {
        return messageTime;
    }

    @Override
    public int getChatType() {
        return chatType;
    }

    @Override
    public UserInfoModel getSender() {
        return sender;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Uri getThumbnailUri() {
        return thumbnailUri;
    }

    public Uri getRemoteUri() {
        return remoteUri;
    }

    public int getImageWidth() {
        return width;
    }

    public int getImageHeight() {
        return height;
    }

    public Uri getImageUrl() {
        return thumbnailUri;
    }

    public Uri getUri() {
        return thumbnailUri;
    }

    public Uri getLocalUri() {
        return thumbnailUri;
    }

    public static final class Builder {
        private String messageId;
        private String conversationId;
        private boolean unread;
        private int status;
        private ZonedDateTime messageTime;
        private int chatType;
        private UserInfoModel sender;
        private int width;
        private int height;
        private Uri thumbnailUri;
        private Uri remoteUri;

        Builder() {
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder thumbnailUri(Uri thumbnailUri) {
            this.thumbnailUri = thumbnailUri;
            return this;
        }

        public Builder remoteUri(Uri remoteUri) {
            this.remoteUri = remoteUri;
            return this;
        }

        public ImageItemBuilder build() {
            return new ImageItemBuilder(this);
        }
    }
}
