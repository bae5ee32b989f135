package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.user_info.types.UserInfoModel;

import org.threeten.bp.ZonedDateTime;

/**
 * The header row ConversationAdapter keeps at index 0 of its list (HeaderMessageDelegate draws it).
 * It stands for no IM message: empty ids, no sender and no time.
 */
public final class HeaderMessage extends BaseMessage {

    public static HeaderMessage create() {
        return new HeaderMessage();
    }

    @Override
    public String getMessageId() {
        return "";
    }

    @Override
    public String getConversationId() {
        return "";
    }

    @Override
    public boolean isUnread() {
        return false;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public ZonedDateTime getMessageTime() {
        return null;
    }

    @Override
    public int getChatType() {
        return 0;
    }

    @Override
    public UserInfoModel getSender() {
        return null;
    }
}
