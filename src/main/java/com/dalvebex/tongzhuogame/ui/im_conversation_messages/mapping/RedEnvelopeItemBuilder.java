package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.red_envelopes.RedEnvelopeIMInfo;

import com.dalvebex.model.user_info.types.UserInfoModel;

import org.threeten.bp.ZonedDateTime;

/**
 * Red envelope sent into a conversation.
 */
public abstract class RedEnvelopeItemBuilder extends BaseMessage {

    public abstract RedEnvelopeIMInfo getRedEnvelope();

    public RedEnvelopeIMInfo getRedEnvelopeInfo() {
        return getRedEnvelope();
    }

    /** Unread starts false. */
    public static Builder create(String conversationId, String messageId, ZonedDateTime messageTime, UserInfoModel sender, int status, int chatType) {
        return new RedEnvelopeMessage.Builder()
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

        public abstract Builder setRedEnvelope(RedEnvelopeIMInfo value);

        public Builder redEnvelopeInfo(RedEnvelopeIMInfo value) {
            return setRedEnvelope(value);
        }

        public abstract RedEnvelopeItemBuilder build();
    }
}
