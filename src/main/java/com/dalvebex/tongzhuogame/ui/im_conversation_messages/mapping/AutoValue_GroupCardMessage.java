/*
 * Holds one immutable group-card chat message: the seven properties every message shares, plus an
 * optional member list and optional group info. The private constructor is reached only through
 * the nested Builder. Its build throws when any of the seven shared properties is unset, but it
 * lets members and group stay null. equals, hashCode and toString therefore treat those two fields
 * as possibly null and call the others directly. The Builder is filled by chained setters or
 * seeded from an existing IMGroupMessage.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import android.support.annotation.Nullable;

import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

import game.dalvebex.im.provider.group.EaseUser;

import java.util.List;

final class AutoValue_GroupCardMessage extends IMGroupMessage {

    private final String messageId;
    private final String conversationId;
    private final boolean unread;
    private final org.threeten.bp.ZonedDateTime messageTime;
    private final UserInfoModel sender;
    private final int status;
    private final int chatType;
    /**
     * May be null. The list is kept as the reference given, with no copy, so later changes to that
     * list show through getMembers and change this message's hash.
     */
    private final List<EaseUser> users;
    private final GroupInfo groupInfo;

    /**
     * Does not check for null itself; the seven shared values must already have passed
     * Builder.build.
     */
    private AutoValue_GroupCardMessage(String messageId, String conversationId, boolean unread,
            org.threeten.bp.ZonedDateTime messageTime, UserInfoModel sender, int status, int chatType,
            @Nullable List<EaseUser> users, @Nullable GroupInfo groupInfo) {
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.unread = unread;
        this.messageTime = messageTime;
        this.sender = sender;
        this.status = status;
        this.chatType = chatType;
        this.users = users;
        this.groupInfo = groupInfo;
    }

    @Override
    public int getChatType() {
        return chatType;
    }

    @Override
    public String getConversationId() {
        return conversationId;
    }

    @Override
    public String getMessageId() {
        return messageId;
    }

    @Override
    public org.threeten.bp.ZonedDateTime getMessageTime() {
        return messageTime;
    }

    @Override
    public UserInfoModel getSender() {
        return sender;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any IMGroupMessage implementation. The two optional fields are compared
        // null-safely, so two messages with null members are equal on that field.
        if (o instanceof IMGroupMessage) {
            IMGroupMessage that = (IMGroupMessage) o;
            // messageTime goes through ZonedDateTime.equals, so the same instant in a different
            // zone makes the messages unequal.
            return messageId.equals(that.getMessageId())
                    && conversationId.equals(that.getConversationId())
                    && unread == that.isUnread()
                    && messageTime.equals(that.getMessageTime())
                    && sender.equals(that.getSender())
                    && status == that.getStatus()
                    && chatType == that.getChatType()
                    && (users == null ? that.getMembers() == null : users.equals(that.getMembers()))
                    && (groupInfo == null ? that.getGroup() == null : groupInfo.equals(that.getGroup()));
        }
        return false;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public boolean isUnread() {
        return unread;
    }

    @Override
    @Nullable
    public GroupInfo getGroup() {
        return groupInfo;
    }

    @Override
    public int hashCode() {
        // Mixes fields in equals order with the 1000003 multiply-then-XOR step. Equal messages
        // therefore hash alike, and reordering the steps would change every hash value.
        int h = 1;
        h *= 1000003;
        h ^= messageId.hashCode();
        h *= 1000003;
        h ^= conversationId.hashCode();
        h *= 1000003;
        h ^= unread ? 1231 : 1237;
        h *= 1000003;
        h ^= messageTime.hashCode();
        h *= 1000003;
        h ^= sender.hashCode();
        h *= 1000003;
        h ^= status;
        h *= 1000003;
        h ^= chatType;
        h *= 1000003;
        // A null member list or group contributes 0 instead of a hash, which matches the null
        // handling in equals, so two messages that both lack members still hash alike.
        h ^= (users == null) ? 0 : users.hashCode();
        h *= 1000003;
        h ^= (groupInfo == null) ? 0 : groupInfo.hashCode();
        return h;
    }

    @Override
    @Nullable
    public List<EaseUser> getMembers() {
        return users;
    }

    @Override
    public String toString() {
        // Absent optional fields print as null. The output is labelled IMGroupCardMessage, a name
        // that differs from both this class and IMGroupMessage.
        return "IMGroupCardMessage{messageId=" + messageId + ", conversationId=" + conversationId + ", unread="
                + unread + ", messageTime=" + messageTime + ", sender=" + sender + ", status=" + status
                + ", chat_type=" + chatType + ", users=" + users + ", group_info=" + groupInfo + "}";
    }

    /**
     * Boxed slots let build tell an unset value from false or 0. The users and groupInfo slots
     * start as null and may stay that way.
     */
    static final class Builder extends IMGroupMessage.GroupMessageBuilder {

        private String messageId;
        private String conversationId;
        private Boolean unread;
        private org.threeten.bp.ZonedDateTime messageTime;
        private UserInfoModel sender;
        private Integer status;
        private Integer chatType;
        private List<EaseUser> users;
        private GroupInfo groupInfo;

        Builder() {
        }

        @Override
        public IMGroupMessage.GroupMessageBuilder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        @Override
        public IMGroupMessage.GroupMessageBuilder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        /**
         * Copies all nine values from any IMGroupMessage, including a null member list or group.
         * Building straight from it gives a message equal to the source, provided the source's
         * seven shared getters return non-null.
         */
        Builder(IMGroupMessage source) {
            messageId = source.getMessageId();
            conversationId = source.getConversationId();
            unread = source.isUnread();
            messageTime = source.getMessageTime();
            sender = source.getSender();
            status = source.getStatus();
            chatType = source.getChatType();
            users = source.getMembers();
            groupInfo = source.getGroup();
        }

        @Override
        public IMGroupMessage.GroupMessageBuilder setUnread(boolean unread) {
            this.unread = unread;
            return this;
        }

        @Override
        public IMGroupMessage.GroupMessageBuilder setStatus(int status) {
            this.status = status;
            return this;
        }

        @Override
        public IMGroupMessage.GroupMessageBuilder setMessageTime(org.threeten.bp.ZonedDateTime messageTime) {
            this.messageTime = messageTime;
            return this;
        }

        @Override
        public IMGroupMessage.GroupMessageBuilder setSender(UserInfoModel sender) {
            this.sender = sender;
            return this;
        }

        @Override
        public IMGroupMessage.GroupMessageBuilder setChatType(int chatType) {
            this.chatType = chatType;
            return this;
        }

        @Override
        public IMGroupMessage.GroupMessageBuilder setMembers(@Nullable List<EaseUser> members) {
            // Passing null clears any list set earlier, and build accepts the result.
            this.users = members;
            return this;
        }

        @Override
        public IMGroupMessage.GroupMessageBuilder setGroup(@Nullable GroupInfo group) {
            this.groupInfo = group;
            return this;
        }

        @Override
        public IMGroupMessage build() {
            // Only the seven shared properties are checked. Members and group are left out, so a
            // card with neither one still builds.
            String missing = "";
            if (messageId == null) {
                missing += " messageId";
            }
            if (conversationId == null) {
                missing += " conversationId";
            }
            if (unread == null) {
                missing += " unread";
            }
            if (messageTime == null) {
                missing += " messageTime";
            }
            if (sender == null) {
                missing += " sender";
            }
            if (status == null) {
                missing += " status";
            }
            if (chatType == null) {
                missing += " chat_type";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // users and groupInfo are passed to the constructor as they are, null included.
            return new AutoValue_GroupCardMessage(messageId, conversationId, unread, messageTime, sender, status,
                    chatType, users, groupInfo);
        }
    }
}
