package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.red_envelopes.RedEnvelopeSnatchIMInfo;

import com.dalvebex.model.user_info.types.UserInfoModel;

import org.threeten.bp.ZonedDateTime;

/**
 * Notice that someone snatched a red envelope (or that it ran out).
 */
public abstract class IMSnatchRedEnvelopeMessage extends BaseMessage {

    public abstract RedEnvelopeSnatchIMInfo getSnatchInfo();

    public RedEnvelopeSnatchIMInfo getRedEnvelopeInfo() {
        return getSnatchInfo();
    }

    /** Unread starts false. */
    public static IMSnatchRedEnvelopeMessageBuilder create(String conversationId, String messageId, ZonedDateTime messageTime, UserInfoModel sender, int status, int chatType) {
        return new IMSnatchRedEnvelopeMessageValue.SnatchRedEnvelopeMessageValueBuilder()
                .setConversationId(conversationId)
                .setMessageId(messageId)
                .setMessageTime(messageTime)
                .setSender(sender)
                .setUnread(false)
                .setStatus(status)
                .setChatType(chatType);
    }

    public abstract static class IMSnatchRedEnvelopeMessageBuilder {

        public abstract IMSnatchRedEnvelopeMessageBuilder setMessageId(String messageId);

        public abstract IMSnatchRedEnvelopeMessageBuilder setConversationId(String conversationId);

        public abstract IMSnatchRedEnvelopeMessageBuilder setUnread(boolean unread);

        public abstract IMSnatchRedEnvelopeMessageBuilder setStatus(int status);

        public abstract IMSnatchRedEnvelopeMessageBuilder setMessageTime(ZonedDateTime messageTime);

        public abstract IMSnatchRedEnvelopeMessageBuilder setChatType(int chatType);

        public abstract IMSnatchRedEnvelopeMessageBuilder setSender(UserInfoModel sender);

        public abstract IMSnatchRedEnvelopeMessageBuilder setSnatchInfo(RedEnvelopeSnatchIMInfo value);

        public IMSnatchRedEnvelopeMessageBuilder snatchInfo(RedEnvelopeSnatchIMInfo value) {
            return setSnatchInfo(value);
        }

        public abstract IMSnatchRedEnvelopeMessage build();
    }
}
