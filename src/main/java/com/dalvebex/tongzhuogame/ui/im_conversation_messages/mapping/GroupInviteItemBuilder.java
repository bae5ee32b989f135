package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import java.util.List;
import game.dalvebex.im.provider.group.EaseUser;

import com.dalvebex.model.user_info.types.UserInfoModel;

import org.threeten.bp.ZonedDateTime;

/**
 * Group invite notice: who invited whom, with the notice text.
 */
public final class GroupInviteItemBuilder extends BaseMessage {

    private final String messageId;
    private final String conversationId;
    private final boolean unread;
    private final int status;
    private final ZonedDateTime messageTime;
    private final int chatType;
    private final UserInfoModel sender;
    private final String content;
    private final EaseUser owner;
    private final List<EaseUser> users;
    private final String type;

    private GroupInviteItemBuilder(Builder b) {
        this.messageId = b.messageId;
        this.conversationId = b.conversationId;
        this.unread = b.unread;
        this.status = b.status;
        this.messageTime = b.messageTime;
        this.chatType = b.chatType;
        this.sender = b.sender;
        this.content = b.content;
        this.owner = b.owner;
        this.users = b.users;
        this.type = b.type;
    }

    /** Unread starts false and status 1 (sent). */
    public static Builder create(String conversationId, String messageId, ZonedDateTime messageTime, UserInfoModel sender, int chatType) {
        Builder b = new Builder();
        b.conversationId = conversationId;
        b.messageId = messageId;
        b.messageTime = messageTime;
        b.sender = sender;
        b.status = 1;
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

    public String content() {
        return content;
    }

    public EaseUser inviter() {
        return owner;
    }

    public List<EaseUser> invitees() {
        return users;
    }

    public String type() {
        return type;
    }

    public String getInviteText() {
        return content;
    }

    public static final class Builder {
        private String messageId;
        private String conversationId;
        private boolean unread;
        private int status;
        private ZonedDateTime messageTime;
        private int chatType;
        private UserInfoModel sender;
        private String content;
        private EaseUser owner;
        private List<EaseUser> users;
        private String type;

        Builder() {
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder owner(EaseUser owner) {
            this.owner = owner;
            return this;
        }

        public Builder users(List<EaseUser> users) {
            this.users = users;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public GroupInviteItemBuilder build() {
            return new GroupInviteItemBuilder(this);
        }
    }
}
