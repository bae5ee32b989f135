package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;


import com.dalvebex.model.user_info.types.UserInfoModel;

import org.threeten.bp.ZonedDateTime;

/**
 * Record of a finished voice call: its time, length, the beans it cost the caller, the points the callee gained, and who hung up.
 */
public final class CallItemBuilder extends BaseMessage {

    private final String messageId;
    private final String conversationId;
    private final boolean unread;
    private final int status;
    private final ZonedDateTime messageTime;
    private final int chatType;
    private final UserInfoModel sender;
    private final String callTime;
    private final int callDuration;
    private final Integer initiatorConsumeCoin;
    private final Integer acceptorIncomePoint;
    private final Long endUid;

    private CallItemBuilder(Builder b) {
        this.messageId = b.messageId;
        this.conversationId = b.conversationId;
        this.unread = b.unread;
        this.status = b.status;
        this.messageTime = b.messageTime;
        this.chatType = b.chatType;
        this.sender = b.sender;
        this.callTime = b.callTime;
        this.callDuration = b.callDuration;
        this.initiatorConsumeCoin = b.initiatorConsumeCoin;
        this.acceptorIncomePoint = b.acceptorIncomePoint;
        this.endUid = b.endUid;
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

    public String content() {
        return callTime;
    }

    public int duration() {
        return callDuration;
    }

    public Integer beanCost() {
        return initiatorConsumeCoin;
    }

    public Integer pointsGained() {
        return acceptorIncomePoint;
    }

    public Long hangUpUid() {
        return endUid;
    }

    public static final class Builder {
        private String messageId;
        private String conversationId;
        private boolean unread;
        private int status;
        private ZonedDateTime messageTime;
        private int chatType;
        private UserInfoModel sender;
        private String callTime;
        private int callDuration;
        private Integer initiatorConsumeCoin;
        private Integer acceptorIncomePoint;
        private Long endUid;

        Builder() {
        }

        public Builder callTime(String callTime) {
            this.callTime = callTime;
            return this;
        }

        public Builder callDuration(int callDuration) {
            this.callDuration = callDuration;
            return this;
        }

        public Builder initiatorConsumeCoin(Integer initiatorConsumeCoin) {
            this.initiatorConsumeCoin = initiatorConsumeCoin;
            return this;
        }

        public Builder acceptorIncomePoint(Integer acceptorIncomePoint) {
            this.acceptorIncomePoint = acceptorIncomePoint;
            return this;
        }

        public Builder endUid(Long endUid) {
            this.endUid = endUid;
            return this;
        }

        public CallItemBuilder build() {
            return new CallItemBuilder(this);
        }
    }
}
